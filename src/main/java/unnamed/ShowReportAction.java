/*
 * Handles a container id passed in from ReportView: case 0 duplicates the matching group through
 * the session's template, and case 1 deletes the container. Both then refresh the items, call
 * notifyItemsChanged and write the formula engine's values back under the report's id with
 * replaceValues. The session is read from the owner on each call, and a missing session throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import app.common.util.CommonExtensionsKt;
import app.report.container.ContainerDuplicator;
import app.report2.ReportSession;
import com.evteren.reporting.view.ReportView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowReportAction extends Lambda implements Function1 {
    public ShowReportAction(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        String containerId;
        switch(index) {
            case 0: {
                containerId = (String)p1;
                // A null id throws before the session is fetched.
                Intrinsics.checkNotNullParameter(containerId, "id");
                ReportSession session = ((ReportView)owner).getReportOrchestrator();
                if (session != null) {
                    Intrinsics.checkNotNullParameter(containerId, "containerId");

                    try {
                        ContainerDuplicator template = session.requireTemplate();
                        Intrinsics.checkNotNullParameter(containerId, "containerId");
                        Intrinsics.checkNotNullParameter(containerId, "containerId");
                        template.duplicateContainer(template.getReportDataService().getGroup(containerId), false);
                        // Steps run in order and stop at the first exception, so if duplication
                        // fails the items are not refreshed and no values are saved.
                        session.refreshItems();
                        session.notifyItemsChanged();
                        session.getPersister().replaceValues(session.requireReport().getId(), session.requireFormulaEngine().getValuesByPath(), true);
                    } catch (Exception exception) {
                        // Failures are printed and passed to asAppException. Its result is only checked,
                        // so the action still returns Unit.
                        exception.printStackTrace();
                        Intrinsics.checkNotNullParameter(CommonExtensionsKt.asAppException(exception), "error");
                    }

                    return Unit.INSTANCE;
                }

                // Reached only when the view has no session; this call throws, so the throw null
                // below never executes.
                Intrinsics.throwUninitializedPropertyAccessException("reportOrchestrator");
                throw null;
            }
            case 1: {
                containerId = (String)p1;
                Intrinsics.checkNotNullParameter(containerId, "id");
                ReportSession session = ((ReportView)owner).getReportOrchestrator();
                if (session != null) {
                    Intrinsics.checkNotNullParameter(containerId, "containerId");

                    try {
                        // Deletion uses the id directly, while case 0 first resolves it to a group
                        // through the report data service.
                        session.requireTemplate().deleteContainer(containerId);
                        session.refreshItems();
                        session.notifyItemsChanged();
                        session.getPersister().replaceValues(session.requireReport().getId(), session.requireFormulaEngine().getValuesByPath(), true);
                    } catch (Exception exception) {
                        // Handled as in case 0; only Exception is caught, so an Error still
                        // propagates.
                        exception.printStackTrace();
                        Intrinsics.checkNotNullParameter(CommonExtensionsKt.asAppException(exception), "error");
                    }

                    return Unit.INSTANCE;
                }

                Intrinsics.throwUninitializedPropertyAccessException("reportOrchestrator");
                throw null;
            }
            default:
                // Indices other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }

    public final int index;
    public final Object owner;
}
