/*
 * Describes one onboarding page as resource ids for two texts, an image and a button label, plus
 * the visibility of the two arrows. It is made Parcelable by hand: writeToParcel writes six ints
 * in field order, with the booleans written as 1 or 0, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.evteren.featureOnboarding.ui.entity

import android.os.Parcel
import android.os.Parcelable

data class OnboardingStep(
    val primaryText: Int,
    val secondaryText: Int,
    val photo: Int,
    val isLeftArrowVisible: Boolean,
    val isRightArrowVisible: Boolean,
    val onboardingText: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingStep> {
        override fun createFromParcel(parcel: Parcel): OnboardingStep {
            return OnboardingStep(
                primaryText = parcel.readInt(),
                secondaryText = parcel.readInt(),
                photo = parcel.readInt(),
                isLeftArrowVisible = parcel.readInt() != 0,
                isRightArrowVisible = parcel.readInt() != 0,
                onboardingText = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OnboardingStep?> {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // arrays of this type.
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(primaryText)
        out.writeInt(secondaryText)
        out.writeInt(photo)
        out.writeInt(if (isLeftArrowVisible) 1 else 0)
        out.writeInt(if (isRightArrowVisible) 1 else 0)
        out.writeInt(onboardingText)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }
}
