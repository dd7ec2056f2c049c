/*
 * Supplies a Google Maps BitmapDescriptor for a marker icon: variant 0 converts the active marker
 * drawable and variant 1 the inactive one, using the stored Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.FieldServiceExtensionsKt;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawableIconProvider extends Lambda implements Function0 {
    public final int variant;
    /**
     * Cast to Context on each invoke; nothing is cached here, so every call runs drawableToBitmap
     * again.
     */
    public final Object context;
    @Override
    public final Object invoke() {
        Bitmap bitmap;
        switch (this.variant) {
            case 0: {
                // The drawable is turned into a Bitmap first, since
                // BitmapDescriptorFactory.fromBitmap takes a Bitmap.
                bitmap = FieldServiceExtensionsKt.drawableToBitmap(com.evteren.fieldserviceapp.R.drawable.ic_marker_active, (Context)this.context);
                return BitmapDescriptorFactory.fromBitmap(bitmap);
            }
            case 1: {
                bitmap = FieldServiceExtensionsKt.drawableToBitmap(com.evteren.fieldserviceapp.R.drawable.ic_marker_inactive, (Context)this.context);
                return BitmapDescriptorFactory.fromBitmap(bitmap);
            }
            default: {
                throw null;
            }
        }
    }

    public DrawableIconProvider(int variant, Object context) {
        super(0);
        this.variant = variant;
        this.context = context;
    }
}
