/*
 * Extension helpers for the field service app's UI layer, covering four areas. Some helpers turn
 * appointment DTOs from the network into database entities, filling defaults for missing values,
 * and turn domain objects into UI items or DTOs. Others build and show dialogs from a
 * BaseFragment2, each styled and tied to the fragment's view lifecycle. Others set icons on
 * ImageViews from task, appointment, VIP and escalation state. The rest unwrap a0 responses into
 * bodies or headers, logging the outcome and throwing FsaApiException on failure, and validate
 * part lists into a Result. No state is shared between calls; each helper works only on its
 * arguments, the view or fragment context, and values fetched through v0.a.e.b_2.b.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.appointment.mapping.AddressItem;
import app.appointment.mapping.LatLngItem;
import app.appointment.reporting.action.DialPhoneAction;
import app.appointment.reporting.action.MultipleSignaturesAction;
import app.appointment.reporting.action.OneSignatureAction;
import app.ui.appointment.dialog.CallContactDialog;
import app.ui.appointment.dialog.FilesInfoDialog;
import app.ui.appointment.dialog.MissingUsageInfoDialog;
import app.ui.appointment.dialog.NotReachedAppointmentDialog;
import app.ui.appointment.dialog.ReturnPartsLaterDialog;
import app.ui.appointment.dialog.SignatureRequiredDialog;
import app.ui.appointment.dialog.TaskDelayDialog;
import app.ui.appointment.dialog.UnconfirmedPartsDialog;
import app.common.MappingFlow;
import app.common.Result;
import app.common.StringUtils;
import app.core.entity.LogCategory;
import app.core.common.log.Logger;
import app.core.port.Clock;
import app.common.SyncState;
import app.common.util.BaseFragment2;
import app.common.util.CommonExtensionsKt;
import app.core.ui.EpoxyBuildModels;
import app.ui.viewmodel.BaseMvRxViewModel;

import com.airbnb.mvrx.MvRxState;
import com.evteren.appointment.entity.task.AppointmentItem;
import com.evteren.common.data.entity.appointment.AppointmentDTO;
import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO;
import com.evteren.common.data.entity.task.AddressDTO;
import com.evteren.common.data.entity.task.ContactDTO;
import com.evteren.common.data.entity.task.CustomerDTO;
import com.evteren.common.data.entity.task.DeviceCategoryDTO;
import com.evteren.common.data.entity.task.DeviceDTO;
import com.evteren.common.data.entity.task.DeviceSubCategoryDTO;
import com.evteren.common.data.entity.task.FileHeaderDTO;
import com.evteren.common.data.entity.task.LatLngDTO;
import com.evteren.common.data.entity.task.TaskDTO;
import com.evteren.common.data.entity.task.TaskHistoryDTO;
import com.evteren.common.data.entity.task.TaskInfoDTO;
import com.evteren.common.data.entity.task.TaskStatusUpdateDTO;
import com.evteren.commonDomain.entity.LatLng;
import com.evteren.commonDomain.entity.parts.Part;
import com.evteren.commonDomain.entity.task.Address;
import com.evteren.commonDomain.entity.task.AppointmentState;
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate;
import com.evteren.commonDomain.entity.task.PartState;
import com.evteren.commonDomain.entity.task.SignOffConfig;
import com.evteren.commonDomain.entity.task.TaskInfoData;
import com.evteren.commonDomain.entity.task.TaskState;
import com.evteren.commonDomain.error.FsaApiException;
import com.evteren.commonDomain.error.FsaError;
import com.evteren.commonUi.MvRxEpoxyController;
import com.evteren.commonUi.report.entity.SignatureMode;
import com.evteren.db.entity.appointment.AppointmentEntity;
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity;
import com.evteren.db.entity.task.AddressEntity;
import com.evteren.db.entity.task.ContactEntity;
import com.evteren.db.entity.task.CustomerEntity;
import com.evteren.db.entity.task.DeviceEntity;
import com.evteren.db.entity.task.FileHeaderEntity;
import com.evteren.db.entity.task.LatLngEntity;
import com.evteren.db.entity.task.TaskEntity;
import com.evteren.db.entity.task.TaskHistoryEntity;
import com.evteren.db.entity.task.TaskInfoEntity;
import com.evteren.db.entity.task.TaskStatusUpdateEntity;
import com.evteren.fieldserviceapp.R;

import e.Unit;
import e.a0.o;
import e.f0.b.Function0;
import e.f0.c.Intrinsics;
import e.k0.l;

import j$.time.Duration;
import j$.time.Instant;
import j$.time.ZoneId;
import j$.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n0.b.c.g;
import n0.l.b.m0_2;
import n0.o.n;

import s0.a.f2.Flow;

import t0.net.b0;
import t0.net.e0;
import t0.net.z;

import x0.a0;

/**
 * Has no fields, and every method is static, so callers may use the helpers in any order. The only
 * outside inputs are the Android context and the instances returned by v0.a.e.b_2.b.
 */
public final class FieldServiceExtensionsKt {
    /**
     * Adds the two named b0 instances to the builder only when the Clock reports a debug build. In
     * other builds the builder comes back untouched. The same receiver is returned so the call can
     * sit inside a builder chain.
     */
    public static final e0.a addDebugInterceptors(e0.a $this$addDebugInterceptors) {
        Intrinsics.e($this$addDebugInterceptors, "<this>");
        // The Clock is fetched on every call, so the debug check reflects whatever Clock is
        // registered at that moment rather than a cached value.
        if (((Clock) v0.a.e.b_2.b(Clock.class, null, null, 6)).isDebug()) {
            Intrinsics.f("ChuckerInterceptor", "name");
            // Both b0 instances are looked up by class plus a qualifier built from their name
            // string, so each name must match a registration, or the lookup fails before anything
            // is added.
            b0 b0$iv$iv2 = (b0) v0.a.e.b_2.b(b0.class, new v0.a.c.l.b_2("ChuckerInterceptor"), null, 4);
            Intrinsics.f("FlipperInterceptor", "name");
            b0 b0$iv$iv = (b0) v0.a.e.b_2.b(b0.class, new v0.a.c.l.b_2("FlipperInterceptor"), null, 4);
            // They are added in a fixed order, "ChuckerInterceptor" first and then
            // "FlipperInterceptor".
            $this$addDebugInterceptors.a(b0$iv$iv2);
            $this$addDebugInterceptors.a(b0$iv$iv);
        }
        return $this$addDebugInterceptors;
    }

    /**
     * Returns true only when both l.c checks, against "kibana/log" and against "localhost", return
     * false. unwrapBody uses the result to decide whether a request is written to the verbose log.
     */
    public static final boolean shouldLogUrl(String $this$shouldLogUrl) {
        return !l.c($this$shouldLogUrl, "kibana/log", false, 2) && !l.c($this$shouldLogUrl, "localhost", false, 2);
    }

    /**
     * Builds an UnconfirmedPartsDialog in the centered theme, passing goToPartsTab for the dialog
     * to invoke, and returns it. It reads the context from n0() and the lifecycle from A(), which
     * the null-check messages label requireContext() and viewLifecycleOwner, so it should be
     * called only while the fragment has a view.
     */
    public static final n0.b.c.g showPartsDialog(BaseFragment2 $this$showPartsDialog, Function0<Unit> goToPartsTab) {
        Intrinsics.e($this$showPartsDialog, "<this>");
        Intrinsics.e(goToPartsTab, "goToPartsTab");
        Context context = $this$showPartsDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaCenteredDialog;
        UnconfirmedPartsDialog unconfirmedPartsDialog = new UnconfirmedPartsDialog(goToPartsTab, context, themeResId);
        CommonExtensionsKt.applyCenterDialogStyle(unconfirmedPartsDialog);
        // Attaching to the view lifecycle rather than the fragment's own lifecycle binds the
        // dialog to the current view, so the dialog is not left tied to a view that has been
        // destroyed.
        n lifecycle = ((m0_2) $this$showPartsDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(unconfirmedPartsDialog, lifecycle, false, 2);
        return unconfirmedPartsDialog;
    }

    /**
     * Picks one of three ticket icons from the task state and sets it on the view.
     */
    public static final void setTaskStateIcon(ImageView $this$setTaskStateIcon, TaskState taskState) {
        Intrinsics.e($this$setTaskStateIcon, "<this>");
        Intrinsics.e(taskState, "taskState");
        // A state matching New gives ic_ticket_inactive, and Done or Canceled gives
        // ic_ticket_closed. Every other state, including any added later, falls through to
        // ic_ticket_active.
        $this$setTaskStateIcon.setImageResource(Intrinsics.a(taskState, TaskState.New.INSTANCE) ? R.drawable.ic_ticket_inactive : (Intrinsics.a(taskState, TaskState.Done.INSTANCE) ? true : Intrinsics.a(taskState, TaskState.Canceled.INSTANCE)) ? R.drawable.ic_ticket_closed : R.drawable.ic_ticket_active);
    }

    /**
     * Converts an appointment DTO, with its tasks, address, customer and status history, into one
     * AppointmentEntity tree. Missing optional strings become "", missing numbers become fixed
     * defaults, and missing optional dates stay null. Instants are turned into ZonedDateTime in
     * the device's default zone through toZonedDateTime2.
     */
    public static final AppointmentEntity toAppointmentEntity(AppointmentDTO $this$toAppointmentEntity) {
        CustomerEntity customerEntity;
        Intrinsics.e($this$toAppointmentEntity, "<this>");
        UUID id = $this$toAppointmentEntity.appointmentId;
        ZonedDateTime preferredFrom = toZonedDateTime2($this$toAppointmentEntity.preferredFrom);
        ZonedDateTime preferredTo = toZonedDateTime2($this$toAppointmentEntity.preferredTo);
        // ZonedDateTime.parse throws on a malformed or null lastModifiedAt, and this happens
        // before any task is converted, so a bad timestamp aborts the whole conversion.
        ZonedDateTime parse = ZonedDateTime.parse($this$toAppointmentEntity.lastModifiedAt);
        String string = $this$toAppointmentEntity.zoneId;
        Iterable<TaskDTO> tasks = $this$toAppointmentEntity.tasks;
        String zoneId;
        // Tasks need a zone, so a missing appointment zoneId falls back to the system default's
        // id, for example "Europe/Berlin". Only the tasks get this resolved value; the
        // AppointmentEntity at the end receives the raw field, which may still be null.
        if (string == null) {
            zoneId = ZoneId.systemDefault().toString();
            Intrinsics.d(zoneId, "systemDefault().toString()");
        } else {
            zoneId = string;
        }
        Intrinsics.e(tasks, "<this>");
        Intrinsics.e(zoneId, "zoneId");
        ArrayList<TaskEntity> arrayList = new ArrayList<>(b.j.a.a.O(tasks, 10));
        // Each task is converted in place, with its device, status updates, history, files and
        // infos inlined, and appended in the DTO's order.
        for (TaskDTO task : tasks) {
            Intrinsics.e(task, "<this>");
            Intrinsics.e(zoneId, "zoneId");
            UUID taskId = task.id;
            long remoteId = task.remoteId;
            long ticketNumber = task.ticketNumber;
            String title = task.title;
            // A null title, and every later nullable text field handled in the same way, ends up
            // stored as "" so the entity never holds null for these columns.
            if (title == null) {
                StringUtils.empty(e.f0.c.b0.a);
                title = "";
            }
            String description = task.description;
            if (description == null) {
                StringUtils.empty(e.f0.c.b0.a);
                description = "";
            }
            ZonedDateTime createdAt = toZonedDateTime2(task.createdAt);
            Integer priorityValue = task.priority;
            // A task with no priority is stored with priority 4. A priority of 2 from the server
            // is kept as 2.
            int priority = priorityValue == null ? 4 : priorityValue.intValue();
            boolean escalated = task.escalated;
            boolean vip = task.vip;
            String externalReference = task.externalReference;
            String comment = task.comment;
            if (comment == null) {
                StringUtils.empty(e.f0.c.b0.a);
                comment = "";
            }
            // When the planned begin time is missing, the conversion time ZonedDateTime.now() is
            // stored, so such a task always gets a begin time, and that time depends on when sync
            // ran.
            Instant planedBegin = task.planedBeginTime;
            ZonedDateTime planedBeginTime;
            if (planedBegin == null) {
                planedBeginTime = null;
            } else {
                planedBeginTime = toZonedDateTime2(planedBegin);
            }
            if (planedBeginTime == null) {
                planedBeginTime = ZonedDateTime.now();
            }
            // A missing estimate becomes Duration.ZERO, so later arithmetic on the duration needs
            // no null check.
            Duration estimatedDuration = task.estimatedDuration;
            if (estimatedDuration == null) {
                estimatedDuration = Duration.ZERO;
            }

            // The device is read field by field with no null guard, so every task DTO must carry a
            // device, or conversion fails with a NullPointerException. The device entity is keyed
            // by the task's id.
            DeviceDTO device = task.device;
            UUID deviceTaskId = task.id;
            Intrinsics.e(device, "<this>");
            Intrinsics.e(deviceTaskId, "taskId");
            String deviceName = device.name;
            if (deviceName == null) {
                StringUtils.empty(e.f0.c.b0.a);
                deviceName = "";
            }
            String manufacturer = device.manufacturer;
            if (manufacturer == null) {
                StringUtils.empty(e.f0.c.b0.a);
                manufacturer = "";
            }
            String model = device.model;
            if (model == null) {
                StringUtils.empty(e.f0.c.b0.a);
                model = "";
            }
            String serialNumber = device.serialNumber;
            if (serialNumber == null) {
                StringUtils.empty(e.f0.c.b0.a);
                serialNumber = "";
            }
            String assetNumber = device.assetNumber;
            if (assetNumber == null) {
                StringUtils.empty(e.f0.c.b0.a);
                assetNumber = "";
            }
            // Both a missing category and a category with no name give "". The sub-category
            // follows the same rule.
            DeviceCategoryDTO category = device.category;
            String categoryName;
            if (category == null) {
                categoryName = null;
            } else {
                categoryName = category.name;
            }
            if (categoryName == null) {
                StringUtils.empty(e.f0.c.b0.a);
                categoryName = "";
            }
            DeviceSubCategoryDTO subCategory = device.subCategory;
            String subCategoryName;
            if (subCategory == null) {
                subCategoryName = null;
            } else {
                subCategoryName = subCategory.name;
            }
            if (subCategoryName == null) {
                StringUtils.empty(e.f0.c.b0.a);
                subCategoryName = "";
            }
            String deviceDescription = device.description;
            if (deviceDescription == null) {
                StringUtils.empty(e.f0.c.b0.a);
                deviceDescription = "";
            }
            String deviceLocation = device.location;
            if (deviceLocation == null) {
                StringUtils.empty(e.f0.c.b0.a);
                deviceLocation = "";
            }
            String building = device.building;
            if (building == null) {
                StringUtils.empty(e.f0.c.b0.a);
                building = "";
            }
            String floor = device.floor;
            if (floor == null) {
                StringUtils.empty(e.f0.c.b0.a);
                floor = "";
            }
            String room = device.room;
            if (room == null) {
                StringUtils.empty(e.f0.c.b0.a);
                room = "";
            }
            String owner = device.owner;
            if (owner == null) {
                StringUtils.empty(e.f0.c.b0.a);
                owner = "";
            }
            String contractNumber = device.contractNumber;
            if (contractNumber == null) {
                StringUtils.empty(e.f0.c.b0.a);
                contractNumber = "";
            }
            // Installation, warranty, maintenance and creation dates have no fallback. Each stays
            // null when absent, unlike the task's planned begin.
            Instant installationDate = device.installationDate;
            ZonedDateTime installedAt = installationDate == null ? null : toZonedDateTime2(installationDate);
            Instant warrantyEnd = device.warrantyEnd;
            ZonedDateTime warrantyEndsAt = warrantyEnd == null ? null : toZonedDateTime2(warrantyEnd);
            String status = device.status;
            if (status == null) {
                StringUtils.empty(e.f0.c.b0.a);
                status = "";
            }
            Instant lastMaintenance = device.lastMaintenance;
            ZonedDateTime lastMaintenanceAt = lastMaintenance == null ? null : toZonedDateTime2(lastMaintenance);
            Instant nextMaintenance = device.nextMaintenance;
            ZonedDateTime nextMaintenanceAt = nextMaintenance == null ? null : toZonedDateTime2(nextMaintenance);
            Instant deviceCreated = device.createdAt;
            ZonedDateTime deviceCreatedAt = deviceCreated == null ? null : toZonedDateTime2(deviceCreated);
            DeviceEntity deviceEntity = new DeviceEntity(deviceTaskId, deviceName, manufacturer, model, serialNumber,
                    assetNumber, categoryName, subCategoryName, deviceDescription, deviceLocation, building, floor,
                    room, owner, contractNumber, installedAt, warrantyEndsAt, status, lastMaintenanceAt,
                    nextMaintenanceAt, deviceCreatedAt);

            Iterable<TaskStatusUpdateDTO> taskStatuses = task.statuses;
            ArrayList<TaskStatusUpdateEntity> statusEntities = new ArrayList<>(b.j.a.a.O(taskStatuses, 10));
            // Missing coordinates in a status update become 0.0. For example, latitude 48.1 with
            // no longitude is stored as LatLng(48.1, 0.0).
            for (TaskStatusUpdateDTO statusUpdate : taskStatuses) {
                Intrinsics.e(statusUpdate, "<this>");
                ZonedDateTime timestamp = toZonedDateTime2(statusUpdate.timestamp);
                TaskState fromState = statusUpdate.fromType;
                TaskState toState = statusUpdate.toType;
                Double latitude = statusUpdate.latitude;
                double lat;
                if (latitude == null) {
                    lat = 0.0;
                } else {
                    lat = latitude;
                }
                Double longitude = statusUpdate.longitude;
                double lng;
                if (longitude == null) {
                    lng = 0.0;
                } else {
                    lng = longitude;
                }
                statusEntities.add(new TaskStatusUpdateEntity(timestamp, fromState, toState, new LatLng(lat, lng)));
            }

            Iterable<TaskHistoryDTO> history = task.history;
            Intrinsics.e(history, "<this>");
            ArrayList<TaskHistoryEntity> historyEntities = new ArrayList<>(b.j.a.a.O(history, 10));
            // History timestamps are strings parsed with ZonedDateTime.parse, so one malformed
            // entry throws and stops the conversion of the whole appointment.
            for (TaskHistoryDTO entry : history) {
                Intrinsics.e(entry, "<this>");
                long entryId = entry.id;
                ZonedDateTime entryCreatedAt = ZonedDateTime.parse(entry.createdAt);
                Intrinsics.d(entryCreatedAt, "parse(createdAt)");
                String entryTitle = entry.title;
                String entryDescription = entry.description;
                historyEntities.add(new TaskHistoryEntity(entryId, entryCreatedAt, entryTitle, entryDescription));
            }

            Iterable<FileHeaderDTO> files = task.files;
            UUID fileTaskId = task.id;
            long fileTaskRemoteId = task.remoteId;
            Intrinsics.e(files, "<this>");
            Intrinsics.e(fileTaskId, "taskId");
            ArrayList<FileHeaderEntity> fileEntities = new ArrayList<>(b.j.a.a.O(files, 10));
            // Every file header is stored as SyncState.SYNCED and tagged with the owning task's id
            // and remoteId. The sixth constructor argument is always null here.
            for (FileHeaderDTO file : files) {
                Intrinsics.e(file, "<this>");
                Intrinsics.e(fileTaskId, "taskId");
                UUID fileId = file.id;
                String url = file.url;
                String fileName = file.name;
                String mimeType = file.mimeType;
                ZonedDateTime fileCreatedAt = file.createdAt;
                String fileDescription = file.description;
                SyncState syncState = SyncState.SYNCED;
                fileEntities.add(new FileHeaderEntity(fileId, fileTaskId, fileName, fileDescription, mimeType, null,
                        syncState, fileCreatedAt, url, fileTaskRemoteId));
            }

            // taskType and serviceType are dereferenced without a check, so both are required on
            // every task DTO.
            String taskTypeName = task.taskType.name;
            String serviceTypeName = task.serviceType.name;
            ZonedDateTime dueDate = task.dueDate;
            o emptyList = o.g;
            // Every converted task starts in TaskState.New, whatever its status history says, and
            // gets o.g in the slot after the file list.
            TaskState.New newState = TaskState.New.INSTANCE;
            SignOffConfig signOffConfig = task.signOffConfig;
            Iterable<TaskInfoDTO> infos = task.infos;
            ArrayList<TaskInfoEntity> infoEntities = new ArrayList<>(b.j.a.a.O(infos, 10));
            for (TaskInfoDTO info : infos) {
                Intrinsics.e(info, "<this>");
                ZonedDateTime infoCreatedAt = info.createdAt;
                String infoType = info.type;
                String infoTitle = info.title;
                String infoMessage = info.message;
                long infoTaskNumber = info.taskNumber;
                String infoAuthor = info.author;
                infoEntities.add(new TaskInfoEntity(infoCreatedAt, infoType, infoTitle, infoMessage, infoTaskNumber,
                        infoAuthor));
            }
            Intrinsics.d(planedBeginTime, "planedBeginTime?.toZonedDateTime() ?: ZonedDateTime.now()");
            Intrinsics.d(estimatedDuration, "estimatedDuration ?: Duration.ZERO");
            // The zoneId passed last is the resolved one, so no TaskEntity receives a null zone.
            arrayList.add(new TaskEntity(taskId, ticketNumber, title, description, remoteId, createdAt, priority,
                    escalated, vip, externalReference, comment, planedBeginTime, estimatedDuration, deviceEntity,
                    statusEntities, historyEntities, fileEntities, emptyList, newState, dueDate, taskTypeName,
                    serviceTypeName, signOffConfig, infoEntities, zoneId));
        }
        // The address and its location are read without null checks, so the DTO must carry both.
        // The coordinates are copied unchanged into a LatLngEntity.
        AddressDTO addressDTO = $this$toAppointmentEntity.address;
        Intrinsics.e(addressDTO, "<this>");
        long addressId = addressDTO.id;
        String street = addressDTO.street;
        String number = addressDTO.number;
        String city = addressDTO.city;
        String zip = addressDTO.zip;
        String state = addressDTO.state;
        String countryCode = addressDTO.countryCode;
        LatLngDTO location = addressDTO.location;
        Intrinsics.e(location, "<this>");
        double locationLat = location.lat;
        double locationLng = location.lng;
        LatLngEntity locationEntity = new LatLngEntity(locationLat, locationLng);
        String note = addressDTO.note;
        AddressEntity addressEntity = new AddressEntity(addressId, street, number, city, zip, state, countryCode, locationEntity, note);
        // A missing customer leaves customerEntity null. A missing contact inside a customer
        // leaves only the contact null, while the customer is still built.
        CustomerDTO $this$toEntity = $this$toAppointmentEntity.customer;
        if ($this$toEntity == null) {
            customerEntity = null;
        } else {
            Intrinsics.e($this$toEntity, "<this>");
            Intrinsics.e(id, "appointmentId");
            String companyName = $this$toEntity.companyName;
            if (companyName == null) {
                StringUtils.empty(e.f0.c.b0.a);
                companyName = "";
            }
            String contactPerson = $this$toEntity.contactPerson;
            ContactDTO contact = $this$toEntity.contact;
            ContactEntity toEntity;
            // The contact entity reuses the appointment id as its key, so one appointment maps to
            // at most one contact.
            if (contact == null) {
                toEntity = null;
            } else {
                Intrinsics.e(contact, "<this>");
                Intrinsics.e(id, "appointmentId");
                String contactName = contact.name;
                if (contactName == null) {
                    StringUtils.empty(e.f0.c.b0.a);
                    contactName = "";
                }
                String phone = contact.phone;
                if (phone == null) {
                    StringUtils.empty(e.f0.c.b0.a);
                    phone = "";
                }
                String email = contact.email;
                if (email == null) {
                    StringUtils.empty(e.f0.c.b0.a);
                    email = "";
                }
                toEntity = new ContactEntity(id, contactName, phone, email);
            }
            String additionalComments = $this$toEntity.additionalComments;
            if (additionalComments == null) {
                StringUtils.empty(e.f0.c.b0.a);
                additionalComments = "";
            }
            Long clientRating = $this$toEntity.clientRating;
            // A missing client rating is stored as 0. A rating of 5 stays 5.
            long rating = clientRating == null ? 0L : clientRating.longValue();
            customerEntity = new CustomerEntity(id, companyName, contactPerson, toEntity, additionalComments, rating);
        }
        boolean confirmed = $this$toAppointmentEntity.confirmed;
        Iterable<AppointmentStatusUpdateDTO> statuses = $this$toAppointmentEntity.statuses;
        ArrayList<AppointmentStatusUpdateEntity> statusEntities = new ArrayList<>(b.j.a.a.O(statuses, 10));
        // Appointment status updates follow the same 0.0 fallback for missing coordinates as task
        // status updates.
        for (AppointmentStatusUpdateDTO statusUpdate : statuses) {
            Intrinsics.e(statusUpdate, "<this>");
            ZonedDateTime timestamp = toZonedDateTime2(statusUpdate.timestamp);
            AppointmentState appointmentState = statusUpdate.fromType;
            AppointmentState appointmentState2 = statusUpdate.toType;
            Double latitude = statusUpdate.latitude;
            double lat = latitude == null ? 0.0 : latitude.doubleValue();
            Double longitude = statusUpdate.longitude;
            double lng;
            if (longitude == null) {
                lng = 0.0;
            } else {
                lng = longitude;
            }
            statusEntities.add(new AppointmentStatusUpdateEntity(timestamp, appointmentState, appointmentState2, new LatLng(lat, lng)));
        }
        Long expectedDriveDuration = $this$toAppointmentEntity.expectedDriveDuration;
        Intrinsics.d(parse, "parse(lastModifiedAt)");
        // The raw zoneId string is passed here, not the resolved zoneId used for the tasks. The
        // trailing constant arguments are passed as they stand.
        return new AppointmentEntity(id, preferredFrom, preferredTo, parse, string, arrayList, customerEntity, addressEntity, statusEntities, expectedDriveDuration, confirmed, 0L, false, null, 12288, null);
    }

    /**
     * Renders the drawable with this resource id into a new ARGB_8888 bitmap at the drawable's
     * intrinsic size. An unknown id throws IllegalArgumentException with the id in the message.
     */
    public static final Bitmap drawableToBitmap(int $this$drawableToBitmap, Context context) {
        Intrinsics.e(context, "context");
        Drawable drawable = context.getDrawable($this$drawableToBitmap);
        if (drawable == null) {
            throw new IllegalArgumentException(Intrinsics.j("Could't find resource with id ", Integer.valueOf($this$drawableToBitmap)));
        }
        // Bounds must be set before drawing, because a drawable draws only inside its bounds, and
        // without this call nothing would be rendered.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // ARGB_8888 uses 4 bytes per pixel, so a 24×24 icon takes 2304 bytes. A drawable with no
        // intrinsic size reports -1, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        Intrinsics.d(bitmap, "bitmap");
        return bitmap;
    }

    /**
     * Returns the response body when the response reports success through a() and the body is
     * non-null. In every other case it throws FsaApiException wrapping the response. Both outcomes
     * are logged at verbose level under LogCategory.Health unless shouldLogUrl filters the URL
     * out.
     */
    public static final <A> A unwrapBody(a0<A> $this$unwrapBody) {
        try {
            LogCategory $this$invoke = LogCategory.Health;
            Intrinsics.e($this$unwrapBody, "<this>");
            A body = $this$unwrapBody.b;
            // A successful response with a null body goes to the failure path, so callers never
            // receive null from this method.
            if ($this$unwrapBody.a() && body != null) {
                Intrinsics.e($this$unwrapBody, "<this>");
                // The URL string is the value the null-check message labels raw().request().url().
                // It is used both for filtering and in the log text.
                String url = $this$unwrapBody.a.g.b_5.l_2;
                Intrinsics.d(url, "raw().request().url().toString()");
                if (shouldLogUrl(url)) {
                    // The log line carries the method, the URL and the code, each on its own line.
                    Logger.forest.verbose(new StringBuilder("Successful request: \n Method: ")
                            .append((Object) $this$unwrapBody.a.g.c_3).append(" \n URL: ")
                            .append(url).append(" \n CODE: ").append($this$unwrapBody.a.j).toString(), $this$invoke);
                }
                return body;
            }
            Intrinsics.e($this$unwrapBody, "<this>");
            String url2 = $this$unwrapBody.a.g.b_5.l_2;
            Intrinsics.d(url2, "raw().request().url().toString()");
            if (shouldLogUrl(url2)) {
                Logger.forest.verbose(new StringBuilder("Unsuccessful request: \n Method: ")
                        .append((Object) $this$unwrapBody.a.g.c_3).append(" \n URL: ")
                        .append(url2).append(" \n CODE: ").append($this$unwrapBody.a.j).toString(), $this$invoke);
            }
            // The exception keeps the whole response, so handlers further up can inspect its code
            // and body.
            throw new FsaApiException($this$unwrapBody);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows a SignatureRequiredDialog in the bottom style. Both of its actions wrap the same
     * onConfirmOptionSelected callback, so one handler receives whichever SignatureMode the chosen
     * action supplies.
     */
    public static final n0.b.c.g showConfirmOptionDialog(BaseFragment2 $this$showConfirmOptionDialog, Function1<? super SignatureMode, Unit> onConfirmOptionSelected) {
        Intrinsics.e($this$showConfirmOptionDialog, "<this>");
        Intrinsics.e(onConfirmOptionSelected, "onConfirmOptionSelected");
        Context context = $this$showConfirmOptionDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaDialog;
        SignatureRequiredDialog signatureRequiredDialog = new SignatureRequiredDialog(context, themeResId, new MultipleSignaturesAction(onConfirmOptionSelected), new OneSignatureAction(onConfirmOptionSelected));
        CommonExtensionsKt.applyBottomDialogStyle(signatureRequiredDialog);
        n lifecycle = ((m0_2) $this$showConfirmOptionDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(signatureRequiredDialog, lifecycle, false, 2);
        return signatureRequiredDialog;
    }

    /**
     * Sets the active appointment icon when state.isActive() is true, and the inactive icon
     * otherwise. The drawable is resolved through the view's own context, so the view's theme
     * applies.
     */
    public static final void setAppointmentStateIcon(ImageView $this$setAppointmentStateIcon, AppointmentState state) {
        Intrinsics.e($this$setAppointmentStateIcon, "<this>");
        Intrinsics.e(state, "state");
        int resId = state.isActive() ? R.drawable.ic_appointment_active : R.drawable.ic_appointment_inactive;
        Context context$iv = $this$setAppointmentStateIcon.getContext();
        $this$setAppointmentStateIcon.setImageDrawable(context$iv.getDrawable(resId));
    }

    /**
     * Shows ic_escalation for an escalated item. For anything else it sets a null drawable, which
     * clears any icon left from a recycled view.
     */
    public static final void setEscalationIcon(ImageView $this$setEscalationIcon, boolean isEscalated) {
        Intrinsics.e($this$setEscalationIcon, "<this>");
        Drawable drawable;
        if (isEscalated) {
            Context context$iv = $this$setEscalationIcon.getContext();
            drawable = context$iv.getDrawable(R.drawable.ic_escalation);
        } else {
            drawable = null;
        }
        $this$setEscalationIcon.setImageDrawable(drawable);
    }

    /**
     * Builds a MissingUsageInfoDialog in the centered theme and style. It is bound to the
     * fragment's view lifecycle like the other dialog helpers.
     */
    public static final n0.b.c.g showInfoCenteredDialog(BaseFragment2 $this$showInfoCenteredDialog) {
        Intrinsics.e($this$showInfoCenteredDialog, "<this>");
        Context context = $this$showInfoCenteredDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaCenteredDialog;
        MissingUsageInfoDialog missingUsageInfoDialog = new MissingUsageInfoDialog(context, themeResId);
        CommonExtensionsKt.applyCenterDialogStyle(missingUsageInfoDialog);
        n lifecycle = ((m0_2) $this$showInfoCenteredDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(missingUsageInfoDialog, lifecycle, false, 2);
        return missingUsageInfoDialog;
    }

    /**
     * Builds a NotReachedAppointmentDialog with FsaDialog and the bottom style, not the centered
     * pair.
     */
    public static final n0.b.c.g showStandardDialog(BaseFragment2 $this$showStandardDialog) {
        Intrinsics.e($this$showStandardDialog, "<this>");
        Context context = $this$showStandardDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaDialog;
        NotReachedAppointmentDialog notReachedAppointmentDialog = new NotReachedAppointmentDialog(context, themeResId);
        CommonExtensionsKt.applyBottomDialogStyle(notReachedAppointmentDialog);
        n lifecycle = ((m0_2) $this$showStandardDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(notReachedAppointmentDialog, lifecycle, false, 2);
        return notReachedAppointmentDialog;
    }

    /**
     * Builds a FilesInfoDialog in the centered theme and style.
     */
    public static final g showEmptyCenteredDialog(BaseFragment2 $this$showEmptyCenteredDialog) {
        Intrinsics.e($this$showEmptyCenteredDialog, "<this>");
        Context context = $this$showEmptyCenteredDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaCenteredDialog;
        FilesInfoDialog filesInfoDialog = new FilesInfoDialog(context, themeResId);
        CommonExtensionsKt.applyCenterDialogStyle(filesInfoDialog);
        n lifecycle = ((m0_2) $this$showEmptyCenteredDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(filesInfoDialog, lifecycle, false, 2);
        return filesInfoDialog;
    }

    /**
     * Builds a ReturnPartsLaterDialog in the centered theme and passes goToReporting for the
     * dialog to invoke.
     */
    public static final n0.b.c.g showReportingDialog(BaseFragment2 $this$showReportingDialog, Function0<Unit> goToReporting) {
        Intrinsics.e($this$showReportingDialog, "<this>");
        Intrinsics.e(goToReporting, "goToReporting");
        Context context = $this$showReportingDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaCenteredDialog;
        ReturnPartsLaterDialog returnPartsLaterDialog = new ReturnPartsLaterDialog(goToReporting, context, themeResId);
        CommonExtensionsKt.applyCenterDialogStyle(returnPartsLaterDialog);
        n lifecycle = ((m0_2) $this$showReportingDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(returnPartsLaterDialog, lifecycle, false, 2);
        return returnPartsLaterDialog;
    }

    /**
     * Builds a TaskDelayDialog for the given appointment in the centered theme. sendDelayReport is
     * handed to the dialog, which supplies the TaskInfoData.
     */
    public static final n0.b.c.g showDelayReportDialog(BaseFragment2 $this$showDelayReportDialog, Function1<? super TaskInfoData, Unit> sendDelayReport, AppointmentItem appointmentItem) {
        Intrinsics.e($this$showDelayReportDialog, "<this>");
        Intrinsics.e(sendDelayReport, "sendDelayReport");
        Intrinsics.e(appointmentItem, "appointmentItem");
        Context context = $this$showDelayReportDialog.n0();
        Intrinsics.d(context, "requireContext()");
        int themeResId = R.style.FsaCenteredDialog;
        TaskDelayDialog taskDelayDialog = new TaskDelayDialog(sendDelayReport, appointmentItem, context, themeResId);
        CommonExtensionsKt.applyCenterDialogStyle(taskDelayDialog);
        n lifecycle = ((m0_2) $this$showDelayReportDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(taskDelayDialog, lifecycle, false, 2);
        return taskDelayDialog;
    }

    /**
     * Builds a CallContactDialog in the bottom style for the appointment. Its DialPhoneAction
     * keeps a reference to this fragment, so dialing runs against the fragment that opened the
     * dialog.
     */
    public static final n0.b.c.g showAppointmentDialog(BaseFragment2 $this$showAppointmentDialog, AppointmentItem appointment) {
        Intrinsics.e($this$showAppointmentDialog, "<this>");
        Intrinsics.e(appointment, "appointment");
        Context context = $this$showAppointmentDialog.n0();
        Intrinsics.d(context, "requireContext()");
        DialPhoneAction dialPhoneAction = new DialPhoneAction($this$showAppointmentDialog);
        int themeResId = R.style.FsaDialog;
        CallContactDialog callContactDialog = new CallContactDialog(context, themeResId, appointment, dialPhoneAction);
        CommonExtensionsKt.applyBottomDialogStyle(callContactDialog);
        n lifecycle = ((m0_2) $this$showAppointmentDialog.A()).a();
        Intrinsics.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(callContactDialog, lifecycle, false, 2);
        return callContactDialog;
    }

    /**
     * Copies a domain Address field by field into an AddressItem, turning its LatLng into a
     * LatLngItem. No defaults are applied, so nulls pass through as they are.
     */
    public static final AddressItem toAddressModel(Address $this$toAddressModel) {
        Intrinsics.e($this$toAddressModel, "<this>");
        long id = $this$toAddressModel.getId();
        String street = $this$toAddressModel.getStreet();
        String number = $this$toAddressModel.getNumber();
        String city = $this$toAddressModel.getCity();
        String zip = $this$toAddressModel.getZip();
        String state = $this$toAddressModel.getState();
        String countryCode = $this$toAddressModel.getCountryCode();
        LatLng location = $this$toAddressModel.getLocation();
        Intrinsics.e(location, "<this>");
        double lat = location.getLat();
        double lng = location.getLng();
        LatLngItem locationItem = new LatLngItem(lat, lng);
        String note = $this$toAddressModel.getNote();
        return new AddressItem(id, street, number, city, zip, state, countryCode, locationItem, note);
    }

    /**
     * Uses the device's current default zone. For example, 12:00Z becomes 14:00+02:00 on a device
     * set to Central European summer time, so the same instant can give different local times on
     * different devices.
     */
    public static final ZonedDateTime toZonedDateTime2(Instant $this$toZonedDateTime) {
        Intrinsics.e($this$toZonedDateTime, "<this>");
        ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant($this$toZonedDateTime, ZoneId.systemDefault());
        Intrinsics.d(zonedDateTime, "ofInstant(this, ZoneId.systemDefault())");
        return zonedDateTime;
    }

    /**
     * Reduces the timestamp to an Instant, which drops its zone. Longitude is passed before
     * latitude in the DTO constructor call, and that order must match the constructor's
     * parameters.
     */
    public static final AppointmentStatusUpdateDTO toStatusUpdateDto(AppointmentStatusUpdate $this$toDto) {
        Intrinsics.e($this$toDto, "<this>");
        Instant instant = $this$toDto.getTimestamp().toInstant();
        Intrinsics.d(instant, "timestamp.toInstant()");
        AppointmentState fromState = $this$toDto.getFromState();
        AppointmentState toState = $this$toDto.getToState();
        Double longitude = $this$toDto.getLocation().getLng();
        Double latitude = $this$toDto.getLocation().getLat();
        return new AppointmentStatusUpdateDTO(instant, fromState, toState, longitude, latitude);
    }

    /**
     * Shows ic_vip for VIP items. For anything else it sets a null drawable, which clears a reused
     * view.
     */
    public static final void setVipIcon(ImageView $this$setVipIcon, boolean isVip) {
        Intrinsics.e($this$setVipIcon, "<this>");
        Drawable drawable;
        if (isVip) {
            Context context$iv = $this$setVipIcon.getContext();
            drawable = context$iv.getDrawable(R.drawable.ic_vip);
        } else {
            drawable = null;
        }
        $this$setVipIcon.setImageDrawable(drawable);
    }

    /**
     * Wraps the error in Result.Failure. validateParts uses it for each failed check.
     */
    public static final Result.Failure errorResult(FsaError fsaError) {
        Intrinsics.e(fsaError, "fsaError");
        return new Result.Failure(fsaError);
    }

    /**
     * Only wraps the flow and the mapper in a MappingFlow, and nothing is collected here. How each
     * value becomes a Result is decided by MappingFlow.
     */
    public static final <T, R> Flow<Result<R>> mapResult(Flow<? extends T> $this$mapResult, Function1<? super T, ? extends R> mapTo) {
        Intrinsics.e($this$mapResult, "<this>");
        Intrinsics.e(mapTo, "mapTo");
        return new MappingFlow($this$mapResult, mapTo);
    }

    /**
     * Returns the a.l headers value of a response that reports success through a(). Otherwise it
     * throws FsaApiException with the response, rethrown unchanged by sneakyThrow. Unlike
     * unwrapBody, it neither logs nor checks the body.
     */
    public static final <A> z unwrapHeaders(a0<A> $this$unwrapHeaders) {
        try {
            Intrinsics.e($this$unwrapHeaders, "<this>");
            if (!$this$unwrapHeaders.a()) {
                throw new FsaApiException($this$unwrapHeaders);
            }
            return $this$unwrapHeaders.a.l;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs three checks in a fixed order and returns the first failure, or Success with Unit when
     * all pass. An empty list passes every check.
     */
    public static final Result<Unit> validateParts(List<Part> parts) {
        Result<Unit> result;
        Intrinsics.e(parts, "parts");
        boolean hasUnconfirmedParts = false;
        if (!parts.isEmpty()) {
            for (Part part : parts) {
                // The first check fails as soon as any part is Unconfirmed, before usage is looked
                // at.
                if (Intrinsics.a(part.getStatus(), PartState.Unconfirmed.INSTANCE)) {
                    hasUnconfirmedParts = true;
                    break;
                }
            }
        }
        if (hasUnconfirmedParts) {
            result = errorResult(new FsaError.UnconfirmedParts(null, 1, null));
        } else {
            boolean hasMissingUsageInfo = false;
            if (!parts.isEmpty()) {
                for (Part part2 : parts) {
                    // The second check fails on a Received part whose usage text is empty.
                    if (Intrinsics.a(part2.getStatus(), PartState.Received.INSTANCE) && part2.getUsage().length() == 0) {
                        hasMissingUsageInfo = true;
                        break;
                    }
                }
            }
            if (hasMissingUsageInfo) {
                result = errorResult(new FsaError.MissingUsageInfo(null, 1, null));
            } else {
                boolean hasMissingReturnInfo = false;
                if (!parts.isEmpty()) {
                    for (Part part3 : parts) {
                        // The third check fails on a Received part with non-empty usage. Combined
                        // with the second check, any Received part fails one of the two, so
                        // Success needs every part to be neither Unconfirmed nor Received.
                        if (Intrinsics.a(part3.getStatus(), PartState.Received.INSTANCE) && part3.getUsage().length() != 0) {
                            hasMissingReturnInfo = true;
                            break;
                        }
                    }
                }
                if (hasMissingReturnInfo) {
                    result = errorResult(new FsaError.MissingReturnInfo(null, 1, null));
                } else {
                    result = new Result.Success<>(Unit.a);
                }
            }
        }
        return result;
    }

    /**
     * Wraps the fragment, the view model and the buildModels callback in an EpoxyBuildModels and
     * returns it inside a new MvRxEpoxyController. The callback receives a b.c.a.n and the view
     * model's state S.
     */
    public static final <S extends MvRxState, A extends BaseMvRxViewModel<S>> MvRxEpoxyController createEpoxyController(Fragment fragment, A viewModel, Function2<? super b.c.a.n, ? super S, Unit> buildModels) {
        Intrinsics.e(fragment, "<this>");
        Intrinsics.e(viewModel, "viewModel");
        Intrinsics.e(buildModels, "buildModels");
        return new MvRxEpoxyController(new EpoxyBuildModels(fragment, viewModel, buildModels));
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and stack trace. Because the method never returns normally, callers write throw
        // sneakyThrow(...) only to satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}
