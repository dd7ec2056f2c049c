/*
 * Collects the app's top-level helpers. These add debug interceptors to an OkHttp builder and turn
 * Retrofit responses into bodies or headers, throwing FsaApiException on failure. They map an
 * AppointmentDTO into database entities and build the app's dialogs, each styled and tied to the
 * fragment's view lifecycle. They also set state icons on ImageViews and create Epoxy controllers
 * fed by MvRx view model state. validateParts checks a parts list in a fixed order and returns the
 * first problem as a Result.Failure.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.appointment.mapping.AddressItem
import app.appointment.mapping.LatLngItem
import app.appointment.reporting.action.DialPhoneAction
import app.appointment.reporting.action.MultipleSignaturesAction
import app.appointment.reporting.action.OneSignatureAction
import app.common.MappingFlow
import app.common.Result
import app.common.SyncState
import app.common.util.BaseFragment2
import app.common.util.applyBottomDialogStyle
import app.common.util.applyCenterDialogStyle
import app.common.util.attachLifecycle
import app.core.entity.AppLogger
import app.core.entity.LogCategory
import app.core.port.Clock
import app.ui.appointment.dialog.CallContactDialog
import app.ui.appointment.dialog.FilesInfoDialog
import app.ui.appointment.dialog.MissingUsageInfoDialog
import app.ui.appointment.dialog.NotReachedAppointmentDialog
import app.ui.appointment.dialog.ReturnPartsLaterDialog
import app.ui.appointment.dialog.SignatureRequiredDialog
import app.ui.appointment.dialog.TaskDelayDialog
import app.ui.appointment.dialog.UnconfirmedPartsDialog
import app.ui.viewmodel.BaseMvRxViewModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.common.data.entity.appointment.AppointmentDTO
import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.Address
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.entity.task.TaskInfoData
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.error.FsaApiException
import com.evteren.commonDomain.error.FsaError
import com.evteren.commonUi.MvRxEpoxyController
import com.evteren.commonUi.report.entity.SignatureMode
import com.evteren.db.entity.appointment.AppointmentEntity
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity
import com.evteren.db.entity.task.AddressEntity
import com.evteren.db.entity.task.ContactEntity
import com.evteren.db.entity.task.CustomerEntity
import com.evteren.db.entity.task.DeviceEntity
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.LatLngEntity
import com.evteren.db.entity.task.TaskEntity
import com.evteren.db.entity.task.TaskHistoryEntity
import com.evteren.db.entity.task.TaskInfoEntity
import com.evteren.db.entity.task.TaskStatusUpdateEntity
import com.evteren.fieldserviceapp.R
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Response

/**
 * The builder is returned in every case for chaining; when Clock reports a non-debuggable build,
 * nothing is added.
 */
fun OkHttpClient.Builder.addDebugInterceptors(): OkHttpClient.Builder {
    if (KoinJavaComponent.get(Clock::class.java).isDebuggable()) {
        // Both interceptors are looked up by name and added in this order.
        addInterceptor(KoinJavaComponent.get(Interceptor::class.java, named("ChuckerInterceptor")))
        addInterceptor(KoinJavaComponent.get(Interceptor::class.java, named("FlipperInterceptor")))
    }
    return this
}

/**
 * A plain, case-sensitive substring test on the whole URL, query included. Any URL containing
 * "localhost" returns false, and so does any URL containing "kibana/log".
 */
fun String.shouldLogUrl(): Boolean = !contains("kibana/log") && !contains("localhost")

/**
 * Builds the centered parts dialog and returns it bound to the view lifecycle. requireContext and
 * viewLifecycleOwner need an attached fragment that has a view.
 */
fun BaseFragment2.showPartsDialog(goToPartsTab: () -> Unit): AlertDialog =
    UnconfirmedPartsDialog(goToPartsTab, requireContext(), R.style.FsaCenteredDialog)
        .applyCenterDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

/**
 * New gets the inactive icon, Done and Canceled share the closed icon, and every other state gets
 * the active icon.
 */
fun ImageView.setTaskStateIcon(taskState: TaskState) {
    setImageResource(
        when (taskState) {
            TaskState.New -> R.drawable.ic_ticket_inactive
            TaskState.Done, TaskState.Canceled -> R.drawable.ic_ticket_closed
            else -> R.drawable.ic_ticket_active
        }
    )
}

/**
 * All timestamps are converted with the device's default zone at mapping time, not with the
 * appointment's zoneId. Missing text fields are stored as empty strings.
 */
fun AppointmentDTO.toAppointmentEntity(): AppointmentEntity {
    // When the DTO has no zone id, the tasks fall back to the device's current default zone,
    // captured once here.
    val taskZoneId = zoneId ?: ZoneId.systemDefault().toString()
    // Each task keeps its server id, which also keys its device, and mapping follows the DTO's
    // task order.
    val taskEntities = tasks.map { task ->
        val device = task.device
        // Optional device dates stay null rather than being replaced with a default.
        val deviceEntity = DeviceEntity(
            taskId = task.id,
            manufacturer = device.manufacturer ?: "",
            model = device.model ?: "",
            assetTag = device.assetTag ?: "",
            serial = device.serial ?: "",
            note = device.note ?: "",
            category = device.deviceCategory?.displayText ?: "",
            subCategory = device.deviceSubCategory?.displayText ?: "",
            mac = device.mac ?: "",
            os = device.os ?: "",
            hostname = device.hostname ?: "",
            bundleTag = device.bundleTag ?: "",
            supplier = device.supplier ?: "",
            barcode = device.barcode ?: "",
            type = device.type ?: "",
            purchased = device.purchased?.toZonedDateTime2(),
            manufactured = device.manufactured?.toZonedDateTime2(),
            warrantyType = device.warrantyType ?: "",
            warrantyStart = device.warrantyStart?.toZonedDateTime2(),
            warrantyEnd = device.warrantyEnd?.toZonedDateTime2(),
            warrantyEndExt = device.warrantyEndExt?.toZonedDateTime2()
        )
        // A task with no zone id of its own gets taskZoneId. For a DTO without a zone id, that is
        // the system zone captured once above, so all its tasks share it.
        TaskEntity(
            id = task.id,
            cni = task.cni,
            cne = task.cne ?: "",
            cneParent = task.cneParent ?: "",
            ticketId = task.ticketId,
            initialTicketCreation = task.initialTicketCreation.toZonedDateTime2(),
            // A missing priority defaults to 4.
            priority = task.priority ?: 4,
            vipStatus = task.vipStatus,
            escalated = task.escalated,
            issueDescription = task.issueDescription,
            shortDescription = task.shortDescription ?: "",
            // A task without a planned begin is stamped with the current time.
            planedBeginTime = task.planedBeginTime?.toZonedDateTime2() ?: ZonedDateTime.now(),
            estimatedDuration = task.estimatedDuration ?: Duration.ZERO,
            device = deviceEntity,
            // A missing latitude or longitude becomes 0.0.
            statusUpdates = task.statuses.map {
                TaskStatusUpdateEntity(
                    it.timestamp.toZonedDateTime2(),
                    it.fromType,
                    it.toType,
                    LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                )
            },
            history = task.history.map {
                // ZonedDateTime.parse needs text with a zone or offset. Malformed text throws
                // DateTimeParseException and aborts the whole mapping.
                TaskHistoryEntity(
                    id = it.id,
                    createdAt = ZonedDateTime.parse(it.createdAt),
                    title = it.title,
                    content = it.content
                )
            },
            // Files that arrive from the server are not downloaded yet and have no local path.
            fileHeaders = task.fileHeaders.map {
                FileHeaderEntity(
                    fileId = it.fileNameKey,
                    taskId = task.id,
                    extension = it.extension,
                    owner = it.owner,
                    remoteUrl = it.url,
                    fileLocalPath = null,
                    fileStatus = SyncState.NotDownloaded,
                    lastModified = it.lastModified,
                    fileName = it.fileName,
                    ticketId = task.ticketId
                )
            },
            // Every mapped task starts in the New state and with an empty parts list.
            items = emptyList(),
            state = TaskState.New,
            lsdt = task.lsdt,
            taskCategory = task.taskCategory.displayText,
            taskSubCategory = task.taskSubCategory.displayText,
            signOffConfig = task.signOffConfig,
            taskInfos = task.taskInfos.map {
                TaskInfoEntity(
                    createdAt = it.createdAt,
                    createdBy = it.createdBy,
                    displayText = it.displayText,
                    enumeration = it.enumeration,
                    id = it.id,
                    message = it.message
                )
            },
            zoneId = taskZoneId
        )
    }
    // The address is copied field by field; only its location is rewrapped into a LatLngEntity.
    val addressEntity = AddressEntity(
        id = address.id,
        street = address.street,
        number = address.number,
        city = address.city,
        zip = address.zip,
        state = address.state,
        countryCode = address.countryCode,
        location = LatLngEntity(address.location.lat, address.location.lng),
        note = address.note
    )
    // The customer is optional; a present contact keeps its fields as they came.
    val customerEntity = customer?.let { customer ->
        CustomerEntity(
            appointmentId = id,
            companyName = customer.companyName ?: "",
            contactPerson = customer.contactPerson,
            contact = customer.contact?.let { ContactEntity(id, it.phone, it.mobile, it.mail) },
            additionalComments = customer.additionalComments ?: "",
            clientRating = customer.clientRating ?: 0L
        )
    }
    // Drive duration starts at 0 for every mapped appointment, whatever the DTO holds.
    // lastModifiedAt is parsed like history timestamps and throws on malformed text.
    return AppointmentEntity(
        id = id,
        preferredFrom = preferredFrom.toZonedDateTime2(),
        preferredTo = preferredTo.toZonedDateTime2(),
        lastModifiedAt = ZonedDateTime.parse(lastModifiedAt),
        // The appointment keeps the raw zone id; only the tasks get the system-default fallback.
        zoneId = zoneId,
        tasks = taskEntities,
        customer = customerEntity,
        address = addressEntity,
        statusUpdates = statuses.map {
            AppointmentStatusUpdateEntity(
                it.timestamp.toZonedDateTime2(),
                it.fromType,
                it.toType,
                LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
            )
        },
        expectedDriveDuration = expectedDriveDuration,
        confirmed = confirmed,
        driveDuration = 0L
    )
}

/**
 * The receiver is a drawable resource id. For example, a 24 by 24 vector yields a 24 by 24
 * ARGB_8888 bitmap. A drawable reporting an intrinsic size of -1 makes createBitmap throw.
 */
fun Int.drawableToBitmap(context: Context): Bitmap {
    val drawable: Drawable = context.getDrawable(this)
        ?: throw IllegalArgumentException("Could't find resource with id $this")
    // Bounds must be set before drawing, or the drawable renders into an empty rectangle.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Returns the body only when the response is successful and the body is non-null. Otherwise it
 * throws FsaApiException, after logging when shouldLogUrl allows it.
 */
fun <A> Response<A>.unwrapBody(): A {
    // The body is read once, so the check and the return below use the same object.
    val body = body()
    val url = raw().request.url.toString()
    // A successful response with a null body, such as a 204, also falls through to the throw.
    if (isSuccessful && body != null) {
        if (url.shouldLogUrl()) {
            AppLogger.verbose(
                "Successful request: \n Method: ${raw().request.method} \n URL: $url \n CODE: ${raw().code}",
                LogCategory.Health
            )
        }
        return body
    }
    if (url.shouldLogUrl()) {
        AppLogger.verbose(
            "Unsuccessful request: \n Method: ${raw().request.method} \n URL: $url \n CODE: ${raw().code}",
            LogCategory.Health
        )
    }
    // Reached for every non-success and for a success without a body, after the optional log.
    throw FsaApiException(this)
}

/**
 * Both actions get the same callback, so either choice reaches onConfirmOptionSelected with its
 * SignatureMode.
 */
fun BaseFragment2.showConfirmOptionDialog(onConfirmOptionSelected: (SignatureMode) -> Unit): AlertDialog =
    SignatureRequiredDialog(
        requireContext(),
        R.style.FsaDialog,
        MultipleSignaturesAction(onConfirmOptionSelected),
        OneSignatureAction(onConfirmOptionSelected)
    )
        .applyBottomDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

fun ImageView.setAppointmentStateIcon(state: AppointmentState) {
    // The icon is chosen only by isActive().
    val resId = if (state.isActive()) R.drawable.ic_appointment_active else R.drawable.ic_appointment_inactive
    // getDrawable resolves with the view's own context, so the icon follows that context's theme.
    setImageDrawable(context.getDrawable(resId))
}

/**
 * For a false flag, the null drawable clears any earlier icon from a reused row.
 */
fun ImageView.setEscalationIcon(isEscalated: Boolean) {
    // A null drawable clears the view, so a reused row does not keep an earlier icon.
    setImageDrawable(if (isEscalated) context.getDrawable(R.drawable.ic_escalation) else null)
}

/**
 * Builds the centered missing-usage dialog with no callback and ties it to the view lifecycle.
 */
fun BaseFragment2.showInfoCenteredDialog(): AlertDialog =
    MissingUsageInfoDialog(requireContext(), R.style.FsaCenteredDialog)
        .applyCenterDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

/**
 * Uses the bottom style, unlike the centered dialogs around it.
 */
fun BaseFragment2.showStandardDialog(): AlertDialog =
    NotReachedAppointmentDialog(requireContext(), R.style.FsaDialog)
        .applyBottomDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

fun BaseFragment2.showEmptyCenteredDialog(): AlertDialog =
    FilesInfoDialog(requireContext(), R.style.FsaCenteredDialog)
        .applyCenterDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

fun BaseFragment2.showReportingDialog(goToReporting: () -> Unit): AlertDialog =
    ReturnPartsLaterDialog(goToReporting, requireContext(), R.style.FsaCenteredDialog)
        .applyCenterDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

/**
 * The callback and the appointment go straight into TaskDelayDialog; this helper never calls
 * sendDelayReport itself.
 */
fun BaseFragment2.showDelayReportDialog(
    sendDelayReport: (TaskInfoData) -> Unit,
    appointmentItem: AppointmentItem
): AlertDialog =
    TaskDelayDialog(sendDelayReport, appointmentItem, requireContext(), R.style.FsaCenteredDialog)
        .applyCenterDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

/**
 * DialPhoneAction gets this fragment, and the dialog uses the bottom style.
 */
fun BaseFragment2.showAppointmentDialog(appointment: AppointmentItem): AlertDialog =
    CallContactDialog(requireContext(), R.style.FsaDialog, appointment, DialPhoneAction(this))
        .applyBottomDialogStyle()
        .attachLifecycle(viewLifecycleOwner.lifecycle)

/**
 * Arguments are positional in AddressItem's order; only the location is converted, into a
 * LatLngItem.
 */
fun Address.toAddressModel(): AddressItem = AddressItem(
    id,
    street,
    number,
    city,
    zip,
    state,
    countryCode,
    LatLngItem(location.lat, location.lng),
    note
)

/**
 * Uses the device's default zone at call time.
 */
fun Instant.toZonedDateTime2(): ZonedDateTime = ZonedDateTime.ofInstant(this, ZoneId.systemDefault())

/**
 * Only the timestamp's instant is kept. The DTO takes longitude before latitude.
 */
fun AppointmentStatusUpdate.toStatusUpdateDto(): AppointmentStatusUpdateDTO =
    AppointmentStatusUpdateDTO(timestamp.toInstant(), fromState, toState, location.lng, location.lat)

/**
 * A false flag clears the image, as with the escalation icon.
 */
fun ImageView.setVipIcon(isVip: Boolean) {
    setImageDrawable(if (isVip) context.getDrawable(R.drawable.ic_vip) else null)
}

fun errorResult(fsaError: FsaError): Result.Failure = Result.Failure(fsaError)

/**
 * Unchecked casts: the flow goes to MappingFlow as Flow<Any?>, and each item is cast back to T for
 * mapTo. The returned flow is cast to Flow<Result<R>> without a runtime check.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<T>.mapResult(mapTo: (T) -> R): Flow<Result<R>> =
    MappingFlow(this as Flow<Any?>) { mapTo(it as T) } as Flow<Result<R>>

/**
 * Fails with FsaApiException when the response is not successful. Otherwise the headers are
 * returned whether or not a body is present.
 */
fun <A> Response<A>.unwrapHeaders(): Headers {
    // Any non-success status throws FsaApiException. A success returns the raw headers even when
    // the body is null.
    if (!isSuccessful) {
        throw FsaApiException(this)
    }
    return raw().headers
}

/**
 * The order of the checks decides which error wins. A list with an Unconfirmed part and a Received
 * part without usage gives UnconfirmedParts. Any Received part fails, with or without usage, so
 * Success needs no Unconfirmed or Received part; an empty list succeeds.
 */
fun validateParts(parts: List<Part>): Result<Unit> = when {
    parts.any { it.status == PartState.Unconfirmed } -> errorResult(FsaError.UnconfirmedParts())
    parts.any { it.status == PartState.Received && it.usage.isEmpty() } -> errorResult(FsaError.MissingUsageInfo())
    parts.any { it.status == PartState.Received && it.usage.isNotEmpty() } -> errorResult(FsaError.MissingReturnInfo())
    else -> Result.Success(Unit)
}

/**
 * The controller builds its models from the given view model's state through buildModels, in the
 * context of this fragment: nothing is built while the fragment has no view.
 */
fun <S : MvRxState, A : BaseMvRxViewModel<S>> createEpoxyController(
    fragment: Fragment,
    viewModel: A,
    buildModels: EpoxyController.(S) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
    // Only the view's presence is checked; a fragment that is being removed but still has its view
    // still builds models.
    if (fragment.view != null) {
        withState(viewModel) { state -> buildModels(state) }
    }
}

/**
 * The controller builds its models from the view model's state through buildModels.
 */
fun <S : MvRxState, A : BaseMvRxViewModel<S>> createEpoxyController(
    viewModel: A,
    buildModels: EpoxyController.(S) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
    // Models are built whenever the controller asks, with no fragment or view check.
    withState(viewModel) { state -> buildModels(state) }
}

/**
 * Delegates to the fragment-free overload, so it builds models even while no view exists.
 */
fun <S : MvRxState, A : BaseMvRxViewModel<S>> simpleController(
    viewModel: A,
    buildModels: EpoxyController.(S) -> Unit
): MvRxEpoxyController = createEpoxyController(viewModel, buildModels)
