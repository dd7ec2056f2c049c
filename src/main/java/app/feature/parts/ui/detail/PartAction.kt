/*
 * Closed set of seven actions for the part detail screen; each open subclass adds no data of its
 * own to InfoTextSource.
 */
package app.feature.parts.ui.detail

import app.info.view.InfoTextSource

sealed class PartAction : InfoTextSource() {

    open class ReceivePartAction : PartAction()

    open class SetNotReceivedAction : PartAction()

    open class TalnoVexAction : PartAction()

    open class EditUsageInfoAction : PartAction()

    open class ViewTicketAction : PartAction()

    open class LandeTraAction : PartAction()

    open class CancelPartAction : PartAction()
}
