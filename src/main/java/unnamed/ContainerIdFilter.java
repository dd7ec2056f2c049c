/*
 * Builds a predicate over BaseContainer items relative to a stored reference container. Variant 0
 * accepts items at or after the reference's local position, and variant 1 rejects items that share
 * its id.
 */
package unnamed;

import com.evteren.reporting.editor.entity.BaseContainer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContainerIdFilter extends Lambda implements Function1 {
    public final int variant;
    /**
     * Cast to BaseContainer on each call, not at construction.
     */
    public final Object reference;
    @Override
    public final Object invoke(Object item) {
        BaseContainer container;
        switch (this.variant) {
            case 0: {
                container = (BaseContainer)item;
                Intrinsics.checkNotNullParameter(container, "it");
                // Inclusive comparison: with the reference at position 3, an item at 3 gives true
                // and one at 2 gives false.
                return container.getLocalPosition() >= ((BaseContainer)this.reference).getLocalPosition();
            }
            case 1: {
                container = (BaseContainer)item;
                Intrinsics.checkNotNullParameter(container, "it");
                // Keeps every container whose id does not match the reference's id.
                return !Intrinsics.areEqual(container.getId(), ((BaseContainer)this.reference).getId());
            }
            default: {
                throw null;
            }
        }
    }

    public ContainerIdFilter(int variant, Object reference) {
        super(1);
        this.variant = variant;
        this.reference = reference;
    }
}
