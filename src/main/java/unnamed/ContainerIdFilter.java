package unnamed;

import com.evteren.reporting.editor.entity.BaseContainer;

import kotlin.jvm.functions.Function1;

public final class ContainerIdFilter extends e.f0.c.l implements Function1 {
    public final int variant;
    public final Object reference;
    @Override
    public final Object invoke(Object item) {
        BaseContainer container;
        switch (this.variant) {
            case 0: {
                container = (BaseContainer)item;
                e.f0.c.k.e(container, "it");
                // Keeps containers whose local position is at or after the reference's. Equal
                // positions pass, so the reference itself is kept.
                return container.getLocalPosition() >= ((BaseContainer)this.reference).getLocalPosition();
            }
            case 1: {
                container = (BaseContainer)item;
                e.f0.c.k.e(container, "it");
                // Keeps every container whose id e.f0.c.k.a does not match the reference's id.
                return !e.f0.c.k.a(container.getId(), ((BaseContainer)this.reference).getId());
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
