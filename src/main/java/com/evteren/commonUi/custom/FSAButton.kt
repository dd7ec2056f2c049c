/*
 * Open AppCompatButton subclass with a context and attributes constructor, adding no behavior.
 */
package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

open class FSAButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatButton(context, attributeSet)
