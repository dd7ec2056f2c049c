/*
 * Handles user actions on a part-details item shown by a fragment, with the index given at
 * construction choosing the action. Index 0 reports the part as received at the current time
 * through the view model's use case. Indices 1 and 3 both pass the item to openPart. Indices 2, 4
 * and 5 post a navigation event carrying the part id as a serial id, the ticket id, or the part id
 * as a barcode id. Every branch returns Unit.
 */
package unnamed;

import app.usecase.SendPartReceivedUseCase;
import app.feature.parts.ui.partdetails.PartDetailsMapper;
import model.partdetails.PartDetailsItem;
import app.feature.parts.id.PartId.PartBarcodeId;
import app.feature.parts.id.PartId.PartSerialId;
import app.feature.parts.id.PartId.TicketId;
import app.partdetails.navigation.PartDetailsNavigator;
import app.ui.viewmodel.BaseMvRxViewModel;

import com.evteren.commonDomain.entity.parts.Part;
import com.evteren.featureParts.ui.details.PartDetailsFragment;
import com.evteren.featureParts.ui.details.PartDetailsViewModel;

import java.time.OffsetDateTime;

import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.SupervisorKt;

public final class PartDetailsActions extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Cast to PartDetailsFragment inside each branch, and the view model is fetched from it on
     * every call instead of being kept.
     */
    public final Object fragment;

    public PartDetailsActions(int i, Object fragment) {
        super(1);
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                PartDetailsItem partDetailsItem = (PartDetailsItem) obj;
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                PartDetailsFragment partDetailsFragment = (PartDetailsFragment) this.fragment;
                int initialIndex = PartDetailsFragment.initialIndex;
                PartDetailsViewModel viewModel = partDetailsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                SendPartReceivedUseCase sendPartReceivedUseCase = viewModel.getSendPartReceivedUseCase();
                // The UI item is mapped back to a domain Part before the use case is invoked.
                Part part = PartDetailsMapper.INSTANCE.toPart(partDetailsItem);
                // The timestamp is taken when the action runs, in the device's default zone
                // offset.
                OffsetDateTime now = OffsetDateTime.now();
                Intrinsics.checkNotNullExpressionValue(now, "now()");
                // A new SupervisorJob with no parent is passed in. The completion callback ignores
                // its result, so neither success nor failure has any visible effect here.
                sendPartReceivedUseCase.invoke(SupervisorKt.SupervisorJob(null), new SendPartReceivedUseCase.Params(part, now), result -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                PartDetailsItem partDetailsItem = (PartDetailsItem) obj;
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                PartDetailsFragment partDetailsFragment = (PartDetailsFragment) this.fragment;
                int initialIndex = PartDetailsFragment.initialIndex;
                // Index 3 runs the same call, so both indices give identical behaviour.
                partDetailsFragment.getViewModel().openPart(partDetailsItem);
                return Unit.INSTANCE;
            }
            case 2: {
                PartDetailsItem partDetailsItem = (PartDetailsItem) obj;
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                PartDetailsFragment partDetailsFragment = (PartDetailsFragment) this.fragment;
                int initialIndex = PartDetailsFragment.initialIndex;
                BaseMvRxViewModel viewModel = partDetailsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                // The item's own id is converted to its string form and wrapped as a PartSerialId.
                // Index 5 wraps the same string as a PartBarcodeId instead.
                String uuid = partDetailsItem.getId().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "part.id.toString()");
                PartSerialId partSerialId = new PartSerialId(uuid);
                // Navigation goes through an event posted on the view model, not through a direct
                // call on the fragment.
                viewModel.postEvent(new PartDetailsNavigator(partSerialId));
                return Unit.INSTANCE;
            }
            case 3: {
                PartDetailsItem partDetailsItem = (PartDetailsItem) obj;
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                PartDetailsFragment partDetailsFragment = (PartDetailsFragment) this.fragment;
                int initialIndex = PartDetailsFragment.initialIndex;
                partDetailsFragment.getViewModel().openPart(partDetailsItem);
                return Unit.INSTANCE;
            }
            case 4: {
                PartDetailsItem partDetailsItem = (PartDetailsItem) obj;
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                PartDetailsFragment partDetailsFragment = (PartDetailsFragment) this.fragment;
                int initialIndex = PartDetailsFragment.initialIndex;
                BaseMvRxViewModel viewModel = partDetailsFragment.getViewModel();
                // The ticket UUID may be null. In that case no event is posted and the action has
                // no effect.
                UUID ticketUUID = partDetailsItem.getTicketUUID();
                Objects.requireNonNull(viewModel);
                String uuid = null;
                if (ticketUUID != null) {
                    uuid = ticketUUID.toString();
                }
                if (uuid != null) {
                    TicketId ticketId = new TicketId(uuid);
                    viewModel.postEvent(new PartDetailsNavigator(ticketId));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                PartDetailsItem partDetailsItem = (PartDetailsItem) obj;
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                PartDetailsFragment partDetailsFragment = (PartDetailsFragment) this.fragment;
                int initialIndex = PartDetailsFragment.initialIndex;
                BaseMvRxViewModel viewModel = partDetailsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(partDetailsItem, "part");
                String uuid = partDetailsItem.getId().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "part.id.toString()");
                // The value is the same id string used for index 2, so the two events differ only
                // in the id type carried by the navigator.
                PartBarcodeId partBarcodeId = new PartBarcodeId(uuid);
                viewModel.postEvent(new PartDetailsNavigator(partBarcodeId));
                return Unit.INSTANCE;
            }
            default:
                // Reached only for indices outside 0 to 5, where throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
