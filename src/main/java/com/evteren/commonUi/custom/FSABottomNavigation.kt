/*
 * Open BottomNavigationView subclass with a context and attributes constructor, adding no behavior
 * of its own.
 */
package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

open class FSABottomNavigation @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BottomNavigationView(context, attributeSet)
