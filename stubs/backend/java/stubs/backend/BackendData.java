/*
 * Stand-in for the field-service backend, which can't be had here: the data it holds (users,
 * appointments with their tasks, documents, parts, report forms and values, constants) and the work
 * done on it. Loaded from seed.json; everything answered comes from this state. Test code only.
 */
package stubs.backend;

import static stubs.backend.JsonIo.map;
import static stubs.backend.JsonIo.obj;
import static stubs.backend.JsonIo.objects;
import static stubs.backend.JsonIo.str;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import stubs.backend.JsonIo.HttpError;
import stubs.backend.JsonIo.Part;

final class BackendData {
    static final Set<String> TASK_STATES = Set.of("NEW", "STARTED", "PAUSED", "REPORT", "DONE", "CANCELLED", "SIGN_OFF");
    static final Set<String> APPOINTMENT_STATES =
            Set.of("NEW", "DRIVING", "DRIVING_PAUSED", "REACHED", "STARTED", "PAUSED", "DONE", "CANCELED");
    static final String NO_DATA = "Engineer has no data assigned!";
    private static final Pattern DATE_TIME = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}.*");
    private static final int MAX_LOGS = 2000;

    final long accessTokenSeconds;
    final long refreshTokenSeconds;
    private final List<Map<String, Object>> users;
    private final Set<String> dataTenants = new LinkedHashSet<>();
    private final List<Map<String, Object>> appointments;
    private final List<Map<String, Object>> documents = new ArrayList<>();
    private final List<Map<String, Object>> parts;
    private final List<Map<String, Object>> returnOptions;
    private final List<Map<String, Object>> usageCategories;
    private final Map<String, Object> taskInfoTypes;
    private final Map<String, Object> reportForm;
    private final Map<String, Map<String, Object>> reportValues = new HashMap<>();
    private final List<Map<String, Object>> timelogs = new ArrayList<>();
    private final List<Map<String, Object>> passwordResets = new ArrayList<>();
    private final Map<String, Object> devices = new LinkedHashMap<>();
    private final Map<String, Object> deviceUsers = new LinkedHashMap<>();
    private final Map<String, Object> appVersions = new LinkedHashMap<>();
    private final Map<String, Object> pushRegistrations = new LinkedHashMap<>();
    private final List<Object> logs = new ArrayList<>();
    private long nextInfoId = 1;

    /**
     * Reads the seed. Every date-time in it moves by the days between its "seedDate" and today, so
     * the seeded appointments fall on the same days relative to today whenever the server starts.
     */
    static BackendData load(Path seedFile) throws IOException {
        Map<String, Object> seed = obj(JsonIo.parse(Files.readString(seedFile, StandardCharsets.UTF_8)), "seed");
        Object seedDate = seed.remove("seedDate");
        if (seedDate != null) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse((String) seedDate), LocalDate.now(ZoneOffset.UTC));
            shiftDates(seed, days);
        }
        return new BackendData(seed);
    }

    private BackendData(Map<String, Object> seed) {
        Map<String, Object> tokens = obj(seed.getOrDefault("tokenLifetimeSeconds", map()), "tokenLifetimeSeconds");
        accessTokenSeconds = ((Number) tokens.getOrDefault("access", 300L)).longValue();
        refreshTokenSeconds = ((Number) tokens.getOrDefault("refresh", 2_592_000L)).longValue();
        for (Map<String, Object> tenant : objects(seed.get("tenants"), "tenants")) dataTenants.add(str(tenant, "key"));
        users = objects(seed.get("users"), "users");
        appointments = objects(seed.get("appointments"), "appointments");
        parts = objects(seed.get("parts"), "parts");
        returnOptions = objects(seed.get("partReturnOptions"), "partReturnOptions");
        usageCategories = objects(seed.get("partUsageCategories"), "partUsageCategories");
        taskInfoTypes = obj(seed.getOrDefault("taskInfoTypes", map()), "taskInfoTypes");
        reportForm = obj(seed.get("reportForm"), "reportForm");
        for (Map<String, Object> doc : objects(seed.get("documents"), "documents")) {
            byte[] bytes = doc.containsKey("contentBase64")
                    ? Base64.getDecoder().decode((String) doc.remove("contentBase64"))
                    : ((String) doc.remove("content")).getBytes(StandardCharsets.UTF_8);
            doc.put("_bytes", bytes);
            documents.add(doc);
        }
    }

    // ---------------------------------------------------------------- users and tenants

    synchronized Map<String, Object> user(String username) {
        for (Map<String, Object> user : users) {
            if (username != null && str(user, "username").equalsIgnoreCase(username)) return user;
        }
        return null;
    }

    /** The user when the password is theirs, else null. */
    synchronized Map<String, Object> checkPassword(String username, String password) {
        Map<String, Object> user = user(username);
        return user != null && str(user, "password").equals(password) ? user : null;
    }

    @SuppressWarnings("unchecked")
    static List<String> tenantsOf(Map<String, Object> user) {
        return (List<String>) (List<?>) JsonIo.list(user.get("tenants"), "tenants");
    }

    /** A realm exists when some user may sign in to it. */
    synchronized boolean realmExists(String tenant) {
        for (Map<String, Object> user : users) if (tenantsOf(user).contains(tenant)) return true;
        return false;
    }

    synchronized void requireData(String tenant) {
        if (!dataTenants.contains(tenant)) throw new HttpError(404, NO_DATA);
    }

    synchronized Map<String, Object> resource(String username) {
        Object resource = user(username).get("resource");
        if (resource == null) throw new HttpError(404, NO_DATA);
        return obj(copy(resource), "resource");
    }

    synchronized void resetPassword(String username, String tenant) {
        Map<String, Object> user = user(username);
        if (user == null || !tenantsOf(user).contains(tenant)) throw new HttpError(404, "User not found in tenant");
        passwordResets.add(map("username", str(user, "username"), "tenant", tenant, "requestedAt", Instant.now().toString()));
    }

    // ---------------------------------------------------------------- appointments

    /** What changed for the user since the app's copy: created, updated (newer) and removed ids. */
    synchronized Map<String, Object> sync(String username, Map<String, Object> body) {
        Map<String, Instant> known = new LinkedHashMap<>();
        for (Map<String, Object> ident : objects(body.get("appointments"), "appointments")) {
            known.put(str(ident, "id"), instant(str(ident, "lastModifiedAt")));
        }
        List<Object> created = new ArrayList<>(), updated = new ArrayList<>(), removed = new ArrayList<>();
        Set<String> mine = new LinkedHashSet<>();
        for (Map<String, Object> appointment : appointmentsOf(username)) {
            String id = str(appointment, "id");
            mine.add(id);
            Instant clientCopy = known.get(id);
            if (clientCopy == null) {
                created.add(appointmentView(appointment));
            } else if (instant(str(appointment, "lastModifiedAt")).truncatedTo(ChronoUnit.SECONDS)
                    .isAfter(clientCopy.truncatedTo(ChronoUnit.SECONDS))) {
                updated.add(appointmentView(appointment));
            }
        }
        for (String id : known.keySet()) if (!mine.contains(id)) removed.add(id);
        return map("removed", removed, "created", created, "updated", updated);
    }

    synchronized void taskStatus(String username, String taskId, Map<String, Object> body) {
        Map<String, Object> appointment = appointmentOfTask(username, taskId);
        statuses(task(appointment, taskId)).add(statusUpdate(body, TASK_STATES));
        touch(appointment);
    }

    synchronized void appointmentStatus(String username, String appointmentId, Map<String, Object> body) {
        Map<String, Object> appointment = appointment(username, appointmentId);
        statuses(appointment).add(statusUpdate(body, APPOINTMENT_STATES));
        touch(appointment);
    }

    synchronized void ticketInfo(String username, long ticket, Map<String, Object> body) {
        String enumeration = str(body, "infoTypeEnum");
        Map<String, Object> info = map(
                "createdAt", zoned(str(body, "createdAt")),
                "createdBy", str(body, "createdBy"),
                "displayText", taskInfoTypes.getOrDefault(enumeration, enumeration),
                "enumeration", enumeration,
                "id", nextInfoId++,
                "message", str(body, "message"));
        for (Map<String, Object> appointment : appointmentsOfTicket(username, ticket)) {
            for (Map<String, Object> task : tasks(appointment)) {
                if (ticketOf(task) == ticket) listIn(task, "infos").add(copy(info));
            }
            touch(appointment);
        }
    }

    synchronized void timelog(String username, String appointmentId) {
        appointment(username, appointmentId);
        timelogs.add(map("appointmentId", appointmentId, "username", username, "loggedAt", Instant.now().toString()));
    }

    // ---------------------------------------------------------------- reports

    /** The ticket's report form with the values last posted for it laid over the form's own. */
    synchronized Map<String, Object> report(String username, long ticket) {
        appointmentsOfTicket(username, ticket);
        Map<String, Object> form = copy(reportForm);
        Map<String, Object> values = obj(form.computeIfAbsent("values", k -> new LinkedHashMap<>()), "values");
        values.putAll(copy(reportValues.getOrDefault(String.valueOf(ticket), Map.of())));
        return map("responseStatus", "OK", "message", "Report of ticket " + ticket, "data", form);
    }

    /** Stores posted values (hash -> {path, value, type, hash}) for the ticket. */
    synchronized void postReport(String username, long ticket, Map<String, Object> values) {
        appointmentsOfTicket(username, ticket);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Map<String, Object> value = obj(entry.getValue(), "report value " + entry.getKey());
            str(value, "path");
            str(value, "hash");
        }
        reportValues.computeIfAbsent(String.valueOf(ticket), t -> new LinkedHashMap<>()).putAll(copy(values));
    }

    // ---------------------------------------------------------------- documents and signatures

    synchronized Map<String, Object> addDocument(String username, long ticket, Part file) {
        List<Map<String, Object>> ticketAppointments = appointmentsOfTicket(username, ticket);
        String name = file.filename() == null || file.filename().isBlank() ? "document" : file.filename();
        int dot = name.lastIndexOf('.');
        Map<String, Object> doc = map(
                "ticket", ticket,
                "fileNameKey", UUID.randomUUID().toString(),
                "filename", dot > 0 ? name.substring(0, dot) : name,
                "extension", dot > 0 ? name.substring(dot + 1) : "",
                "contentType", file.contentType() == null ? "application/octet-stream" : file.contentType(),
                "owner", username,
                "lastModified", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "_bytes", file.data());
        documents.add(doc);
        for (Map<String, Object> appointment : ticketAppointments) touch(appointment);
        return doc;
    }

    synchronized Map<String, Object> document(String username, long ticket, String fileId) {
        appointmentsOfTicket(username, ticket);
        for (Map<String, Object> doc : documents) {
            if (ticketOf(doc) == ticket && fileId.equals(doc.get("fileNameKey"))) return doc;
        }
        throw new HttpError(404, "No file " + fileId + " on ticket " + ticket);
    }

    static String documentPath(Map<String, Object> doc) {
        return "mobile-task-gsl/appointments/documents/ticket/" + ticketOf(doc) + "/file/" + doc.get("fileNameKey");
    }

    // ---------------------------------------------------------------- parts

    synchronized List<Object> parts(String username) {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> part : parts) if (username.equals(part.get("assignee"))) mine.add(view(part));
        return mine;
    }

    /** The return forms, the same for every part (the app asks with any id: a fresh random one). */
    synchronized List<Object> returnOptions(String username, String partId) {
        return new ArrayList<>(copy(returnOptions));
    }

    synchronized List<Object> usageCategories() {
        return new ArrayList<>(copy(usageCategories));
    }

    synchronized void receivePart(String username, String partId, Map<String, Object> body) {
        Map<String, Object> part = part(username, partId);
        if (!(body.get("received") instanceof Boolean received)) throw new HttpError(400, "Field 'received' is required");
        String date = zoned(str(body, "date"));
        Map<String, Object> shipping = obj(part.get("currentShipping"), "currentShipping");
        if (received) {
            setState(part, "RECEIVED", "Received");
            shipping.put("receivedBy", username);
            shipping.put("receivedDate", date);
        } else {
            setState(part, "NOT_RECEIVED", "Not received");
            shipping.put("notReceivedBy", username);
            shipping.put("notReceivedDate", date);
            shipping.put("notReceivedReason", body.get("reason"));
        }
    }

    synchronized void returnPart(String username, String partId, Map<String, Object> body) {
        Map<String, Object> part = part(username, partId);
        String formId = str(body, "formId");
        if (returnOptions.stream().noneMatch(o -> formId.equals(o.get("id")))) {
            throw new HttpError(400, "Unknown return option " + formId);
        }
        setState(part, "RETURNED", "Returned");
        Map<String, Object> shipping = obj(part.get("currentShipping"), "currentShipping");
        shipping.put("returnedBy", username);
        shipping.put("returnedDate", zoned(str(body, "current")));
        part.put("_return", map("formId", formId, "values", body.getOrDefault("values", map())));
    }

    synchronized void partUsage(String username, String partId, Map<String, Object> body) {
        Map<String, Object> part = part(username, partId);
        String usage = str(body, "partUsage");
        if (usageCategories.stream().noneMatch(c -> usage.equals(c.get("enumeration")))) {
            throw new HttpError(400, "Unknown part usage " + usage);
        }
        part.put("usage", usage);
    }

    // ---------------------------------------------------------------- devices, push, logs

    synchronized void registerDevice(String username, Map<String, Object> appInfo) {
        devices.put(str(appInfo, "mac"), withUser(appInfo, username));
    }

    synchronized void deviceUser(String username, Map<String, Object> monitoring) {
        deviceUsers.put(username, withUser(monitoring, username));
    }

    synchronized void appVersion(String username, String deviceId, String appName, Map<String, Object> versionInfo) {
        str(versionInfo, "versionNumber");
        if (!devices.containsKey(deviceId)) throw new HttpError(404, "Device " + deviceId + " is not registered");
        appVersions.put(deviceId + "/" + appName, withUser(versionInfo, username));
    }

    synchronized void pushRegistration(String username, Map<String, Object> subscription) {
        str(subscription, "token");
        pushRegistrations.put(str(subscription, "deviceId"), withUser(subscription, username));
    }

    synchronized void logs(Object payload) {
        if (payload instanceof List<?> entries) logs.addAll(entries);
        else logs.add(obj(payload, "log"));
        while (logs.size() > MAX_LOGS) logs.remove(0);
    }

    /** Everything held, for tests and for a look at what the app sent. */
    synchronized Map<String, Object> state() {
        List<Object> docs = new ArrayList<>();
        for (Map<String, Object> doc : documents) {
            Map<String, Object> d = view(doc);
            d.put("size", ((byte[]) doc.get("_bytes")).length);
            docs.add(d);
        }
        List<Object> allParts = new ArrayList<>();
        for (Map<String, Object> part : parts) allParts.add(copy(part));
        return map("appointments", copy(appointments), "documents", docs, "parts", allParts,
                "reportValues", copy(reportValues), "timelogs", copy(timelogs), "passwordResets", copy(passwordResets),
                "devices", copy(devices), "deviceUsers", copy(deviceUsers), "appVersions", copy(appVersions),
                "pushRegistrations", copy(pushRegistrations), "logs", copy(logs));
    }

    // ---------------------------------------------------------------- helpers

    private List<Map<String, Object>> appointmentsOf(String username) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> a : appointments) if (username.equals(a.get("assignee"))) mine.add(a);
        return mine;
    }

    private Map<String, Object> appointment(String username, String id) {
        for (Map<String, Object> a : appointmentsOf(username)) if (id.equalsIgnoreCase(str(a, "id"))) return a;
        throw new HttpError(404, "No appointment " + id);
    }

    private Map<String, Object> appointmentOfTask(String username, String taskId) {
        for (Map<String, Object> a : appointmentsOf(username)) {
            for (Map<String, Object> task : tasks(a)) if (taskId.equalsIgnoreCase(str(task, "id"))) return a;
        }
        throw new HttpError(404, "No task " + taskId);
    }

    private List<Map<String, Object>> appointmentsOfTicket(String username, long ticket) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : appointmentsOf(username)) {
            if (tasks(a).stream().anyMatch(t -> ticketOf(t) == ticket)) found.add(a);
        }
        if (found.isEmpty()) throw new HttpError(404, "No ticket " + ticket);
        return found;
    }

    private static Map<String, Object> task(Map<String, Object> appointment, String taskId) {
        for (Map<String, Object> task : tasks(appointment)) if (taskId.equalsIgnoreCase(str(task, "id"))) return task;
        throw new HttpError(404, "No task " + taskId);
    }

    private static List<Map<String, Object>> tasks(Map<String, Object> appointment) {
        return objects(appointment.getOrDefault("tasks", List.of()), "tasks");
    }

    private Map<String, Object> part(String username, String partId) {
        for (Map<String, Object> part : parts) {
            if (username.equals(part.get("assignee")) && partId.equalsIgnoreCase(str(part, "id"))) return part;
        }
        throw new HttpError(404, "No part " + partId);
    }

    private static void setState(Map<String, Object> part, String tag, String status) {
        part.put("tag", tag);
        part.put("status", status);
    }

    private static long ticketOf(Map<String, Object> item) {
        return ((Number) item.get("ticket")).longValue();
    }

    private static List<Object> statuses(Map<String, Object> item) {
        return listIn(item, "statuses");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listIn(Map<String, Object> item, String key) {
        return (List<Object>) item.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Map<String, Object> statusUpdate(Map<String, Object> body, Set<String> states) {
        String from = str(body, "fromType"), to = str(body, "toType");
        if (!states.contains(from) || !states.contains(to)) throw new HttpError(400, "Unknown state " + from + " -> " + to);
        return map("timestamp", instant(str(body, "timestamp")).toString(), "fromType", from, "toType", to,
                "longitude", body.get("longitude"), "latitude", body.get("latitude"));
    }

    /** Marks an appointment changed, so the next sync hands it out as updated (second precision). */
    private static void touch(Map<String, Object> appointment) {
        Instant previous = instant(str(appointment, "lastModifiedAt")).truncatedTo(ChronoUnit.SECONDS);
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        appointment.put("lastModifiedAt", (now.isAfter(previous) ? now : previous.plusSeconds(1)).toString());
    }

    /** The appointment as the app's AppointmentDTO: server-only keys dropped, task files from the documents. */
    private Map<String, Object> appointmentView(Map<String, Object> appointment) {
        Map<String, Object> view = view(appointment);
        for (Map<String, Object> task : tasks(view)) {
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> doc : documents) {
                if (ticketOf(doc) != ticketOf(task)) continue;
                files.add(map("filename", doc.get("filename"), "extension", doc.get("extension"),
                        "url", documentPath(doc), "fileNameKey", doc.get("fileNameKey"),
                        "lastModified", doc.get("lastModified"), "owner", doc.get("owner")));
            }
            task.put("files", files);
        }
        return view;
    }

    /** A copy without the keys only the server reads ("assignee", "_..."). */
    private static Map<String, Object> view(Map<String, Object> item) {
        Map<String, Object> view = new LinkedHashMap<>();
        item.forEach((k, v) -> {
            if (!k.equals("assignee") && !k.startsWith("_")) view.put(k, JsonIo.normalize(v));
        });
        return view;
    }

    private static Map<String, Object> withUser(Map<String, Object> body, String username) {
        Map<String, Object> record = copy(body);
        record.put("_username", username);
        record.put("_receivedAt", Instant.now().toString());
        return record;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) {
        return (T) JsonIo.normalize(value);
    }

    private static Instant instant(String text) {
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (RuntimeException e) {
            try {
                return ZonedDateTime.parse(text).toInstant();
            } catch (RuntimeException e2) {
                throw new HttpError(400, "Not a date-time with offset: " + text);
            }
        }
    }

    /** A date-time the app's ZonedDateTime.parse reads back. */
    private static String zoned(String text) {
        try {
            return ZonedDateTime.parse(text).format(DateTimeFormatter.ISO_ZONED_DATE_TIME);
        } catch (RuntimeException e) {
            return instant(text).toString();
        }
    }

    @SuppressWarnings("unchecked")
    private static void shiftDates(Object node, long days) {
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                if (e.getValue() instanceof String s && DATE_TIME.matcher(s).matches()) e.setValue(shift(s, days));
                else shiftDates(e.getValue(), days);
            }
        } else if (node instanceof List) {
            for (Object item : (List<Object>) node) shiftDates(item, days);
        }
    }

    private static String shift(String text, long days) {
        try {
            return OffsetDateTime.parse(text).plusDays(days).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (RuntimeException e) {
            try {
                return ZonedDateTime.parse(text).plusDays(days).format(DateTimeFormatter.ISO_ZONED_DATE_TIME);
            } catch (RuntimeException e2) {
                return text;
            }
        }
    }
}
