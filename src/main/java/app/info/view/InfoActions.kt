/*
 * Holds four string-taking callbacks that default to ActionHandler instances with indices 0 to 3;
 * subclasses may override each one.
 */
package app.info.view

import android.content.Context
import unnamed.ActionHandler

open class InfoActions(
  context: Context,
  open val primaryAction: (String) -> Unit = ActionHandler(0, context),
  open val secondaryAction: (String) -> Unit = ActionHandler(1, context),
  open val tertiaryAction: (String) -> Unit = ActionHandler(2, context),
  open val quaternaryAction : (String) -> Unit = ActionHandler(3, context)
)
