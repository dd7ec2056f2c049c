/*
 * Open TabLayout subclass with a context and attributes constructor, adding no behavior.
 */
package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

open class FSATabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : TabLayout(context, attributeSet)
