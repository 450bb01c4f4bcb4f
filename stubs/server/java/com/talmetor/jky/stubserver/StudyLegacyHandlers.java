package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the API stand-in server: the legacy practical-training calls of school 0001 (the
 * okhttputils calls of JqrjlApi on BASEURL, answered in the raw shapes their BeanCallBack types
 * read), the old teaching-video list (RESOURCEBASEURL) and the old track data. Registered by
 * StudyHandlers; seed tables legacy* in stubs/server/data/study.json.
 *
 * Every coach of legacyCoaches offers every legacyTimeSlots slot on each of the next
 * courseBookingDays days; a slot's pk is "L" + yyyyMMdd + "-" + coach pk + "-" + slot index. A
 * row of legacyBookings holds a slot for a customer: CONFIRMING (arranged by the school, waiting),
 * CONFIRMED (booked), COMPLETED, ABSENCE, CANCELED, REJECTED. A slot is free unless a row of
 * CONFIRMING or CONFIRMED holds it. Seed rows name their date as dayOffset from today.
 */
public class StudyLegacyHandlers implements AreaHandlers {

    private static final String HOST = StubServer.hostOf(com.talmetor.jky.api.JqrjlApi.BASEURL);
    private static final String RESOURCE_HOST = StubServer.hostOf(com.talmetor.jky.api.JqrjlApi.RESOURCEBASEURL);
    private static final List<String> ACTIVE = Arrays.asList("CONFIRMING", "CONFIRMED");

    @Override
    public void register(StubServer s) {
        s.route(HOST, "/app/customer/getCustomerCurrentOrder", this::currentOrder);
        s.route(HOST, "/order/getCustomerOrder", this::orders);
        s.route(HOST, "/app/courseProcess/courseProgress", this::progress);
        s.route(HOST, "/app/course/getCourseScheduleRules", this::rules);
        s.route(HOST, "/app/course/getConfirmingCourseDate", this::confirmingDates);
        s.route(HOST, "/app/course/getCourseConfirmingSchedule", this::confirmingSchedule);
        s.route(HOST, "/app/course/acceptCourseSchedule", this::accept);
        s.route(HOST, "/app/courseProcess/courseSchedulefromConfirmingToRejected", this::reject);
        s.route(HOST, "/app/courseProcess/getCustomerCurrentCourseSubject", this::currentSubjects);
        s.route(HOST, "/app/course/getAvailableCourseScheduleDate", this::availableDates);
        s.route(HOST, "/app/course/getCourseNumber", this::courseNumber);
        s.route(HOST, "/app/course/getUserCourseSchedule", this::userCourseSchedule);
        s.route(HOST, "/app/course/addCourseScheuleCollection", this::addCollection);
        s.route(HOST, "/app/course/saveStudentRequestCollection", this::saveStudentRequests);
        s.route(HOST, "/app/course/getCourseScheduleSort", this::scheduleSort);
        s.route(HOST, "/app/course/cancelCustomerCourseSchedule", this::cancel);
        s.route(HOST, "/ticket/getTicketItemTypes", this::ticketItemTypes);
        s.route(HOST, "/ticket/submitTicket", this::submitTicket);
        s.route(HOST, "/hana/customer/trainingConditionsAllDays", this::trainingDays);
        s.route(HOST, "/web/app/trackData/trackDataAllFile", this::trackFiles);
        s.route(HOST, "/web/app/trackData/mapDataXmlByVersion", this::mapXml);
        s.route(HOST, "/web/app/trackData/trackDataXml", this::trackXml);
        s.route(RESOURCE_HOST, "/resource/medias/jqrjl_video/001/robocoach.json", this::oldVideos);
        s.route("api.trackapp.example", "/app/track/getCustomerDateTraining", this::dateTrainings);
    }

    // ------------------------------------------------------------------ slots

    private static List<JsonObject> coaches(StubState state) {
        return state.rows("legacyCoaches");
    }

    private static List<JsonObject> slots(StubState state) {
        return state.rows("legacyTimeSlots");
    }

    private static String pk(String date, String coachPk, int slot) {
        return "L" + date.replace("-", "") + "-" + coachPk + "-" + slot;
    }

    /** Bookings, with seed rows given their pk and start time. */
    private static List<JsonObject> bookings(StubState state) {
        List<JsonObject> rows = state.rows("legacyBookings");
        for (JsonObject b : rows) {
            if (b.has("dayOffset")) {
                String date = LocalDate.now().plusDays(b.remove("dayOffset").getAsInt()).format(StudyHandlers.DAY);
                b.addProperty("date", date);
                b.addProperty("pk", pk(date, StubState.text(b, "coach"), b.get("slot").getAsInt()));
            }
        }
        return rows;
    }

    private static JsonObject activeBooking(StubState state, String pk) {
        for (JsonObject b : bookings(state)) {
            if (pk.equals(StubState.text(b, "pk")) && ACTIVE.contains(StubState.text(b, "status"))) {
                return b;
            }
        }
        return null;
    }

    private static JsonObject booking(StubState state, String pk, String customerUid) {
        for (JsonObject b : bookings(state)) {
            if (pk.equals(StubState.text(b, "pk")) && customerUid.equals(StubState.text(b, "customerUid"))) {
                return b;
            }
        }
        return null;
    }

    private static boolean isPast(String date, JsonObject slot) {
        LocalDateTime start = LocalDate.parse(date, StudyHandlers.DAY).atTime(Integer.parseInt(StubState.text(slot, "startHour")),
                Integer.parseInt(StubState.text(slot, "startMinute")));
        return start.isBefore(LocalDateTime.now());
    }

    private static String subjectName(StubState state, String code) {
        JsonObject s = state.find("legacySubjects", "code", code);
        return s == null ? "" : StubState.text(s, "name");
    }

    /** A slot in the shape of CourseScheduleDTO. */
    private static JsonObject schedule(StubState state, String date, JsonObject coach, int slotIndex, String subject, JsonObject booking) {
        JsonObject slot = slots(state).get(slotIndex);
        JsonObject dto = new JsonObject();
        dto.addProperty("pk", pk(date, StubState.text(coach, "pk"), slotIndex));
        JsonObject c = new JsonObject();
        c.addProperty("pk", StubState.text(coach, "pk"));
        c.addProperty("uid", StubState.text(coach, "pk"));
        c.addProperty("username", StubState.text(coach, "username"));
        c.addProperty("cellPhone", StubState.text(coach, "mobile"));
        c.addProperty("idnumber", StubState.text(coach, "pk"));
        c.addProperty("vehicleLicenseNumber", StubState.text(coach, "vehicleLicenseNumber"));
        dto.add("coach", c);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("licenseNumber", StubState.text(coach, "vehicleLicenseNumber"));
        dto.add("vehicleDTO", vehicle);
        dto.add("timeSlot", StubState.copy(slot));
        dto.addProperty("startTime", String.format("%s %02d:%02d:00", date, Integer.parseInt(StubState.text(slot, "startHour")),
                Integer.parseInt(StubState.text(slot, "startMinute"))));
        dto.addProperty("courseSubjectCode", subject);
        dto.addProperty("courseSubjectName", subjectName(state, subject));
        dto.addProperty("driverSchoolUid", "001");
        if (booking != null) {
            dto.addProperty("status", StubState.text(booking, "status"));
            dto.addProperty("isEvaluated", booking.has("isEvaluated") ? StubState.text(booking, "isEvaluated") : "false");
            JsonObject customer = new JsonObject();
            customer.addProperty("uid", StubState.text(booking, "customerUid"));
            dto.add("customer", customer);
        } else {
            dto.addProperty("status", "OPEN");
        }
        return dto;
    }

    private static JsonObject bookingSchedule(StubState state, JsonObject b) {
        JsonObject coach = state.find("legacyCoaches", "pk", StubState.text(b, "coach"));
        return schedule(state, StubState.text(b, "date"), coach, b.get("slot").getAsInt(), StubState.text(b, "subject"), b);
    }

    private static JsonObject gridData(List<JsonObject> rows) {
        rows.sort(Comparator.comparing(r -> StubState.text(r, "startTime")));
        JsonArray list = StudyHandlers.array(rows);
        JsonObject grid = new JsonObject();
        grid.add("rows", list);
        grid.addProperty("records", list.size());
        return grid;
    }

    private static JsonObject rsValue(String status, String msg, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("returnValue", value);
        return o;
    }

    private static StubReply result(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return StubReply.json(o);
    }

    // ------------------------------------------------------------------ sign-up, progress

    private StubReply currentOrder(StubRequest req, StubState state) {
        return StubReply.json(state.find("legacyOrders", "customerUid", req.param("customerUid", "")));
    }

    private StubReply orders(StubRequest req, StubState state) {
        return StubReply.json(StudyHandlers.array(state.findAll("legacyOrders", "customerUid", req.param("uid", ""))));
    }

    private StubReply progress(StubRequest req, StubState state) {
        return StubReply.json(StudyHandlers.array(state.findAll("legacyProgress", "customerUid", req.param("uid", ""))));
    }

    /** The school's booking rule of that code ("false": its agent students may not book), none when unset. */
    private StubReply rules(StubRequest req, StubState state) {
        for (JsonObject rule : state.findAll("legacyCourseRules", "driverSchoolUid", req.param("driverSchoolUid", ""))) {
            if (req.param("ruleCode", "").equals(StubState.text(rule, "ruleCode"))) {
                return StubReply.json(rule);
            }
        }
        return StubReply.json(null);
    }

    /** The practical subjects the customer has not passed yet. */
    private StubReply currentSubjects(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject p : state.findAll("legacyProgress", "customerUid", req.param("customerUid", ""))) {
            String code = StubState.text(p, "code");
            if (!"PASS".equals(StubState.text(p, "status")) && state.find("legacySubjects", "code", code) != null) {
                list.add(state.find("legacySubjects", "code", code));
            }
        }
        return StubReply.json(list);
    }

    // ------------------------------------------------------------------ system-arranged lessons

    private StubReply confirmingDates(StubRequest req, StubState state) {
        String uid = req.param("customerUid", "");
        List<String> dates = new ArrayList<>();
        for (JsonObject b : bookings(state)) {
            String date = StubState.text(b, "date");
            if (uid.equals(StubState.text(b, "customerUid")) && "CONFIRMING".equals(StubState.text(b, "status")) && !dates.contains(date)) {
                dates.add(date);
            }
        }
        dates.sort(null);
        JsonObject dto = new JsonObject();
        JsonArray list = new JsonArray();
        dates.forEach(list::add);
        dto.add("dateList", list);
        return StubReply.json(dto);
    }

    private StubReply confirmingSchedule(StubRequest req, StubState state) {
        String uid = req.param("customerUid", "");
        String date = req.param("startTime", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bookings(state)) {
            if (uid.equals(StubState.text(b, "customerUid")) && "CONFIRMING".equals(StubState.text(b, "status"))
                    && date.equals(StubState.text(b, "date"))) {
                rows.add(bookingSchedule(state, b));
            }
        }
        return StubReply.json(gridData(rows));
    }

    /** {"customerUid","courseSchedulePKs":[..]}: the arranged lessons become booked. */
    private StubReply accept(StubRequest req, StubState state) {
        JsonObject body = req.jsonObject();
        String uid = StubState.text(body, "customerUid");
        int n = 0;
        if (body.has("courseSchedulePKs")) {
            for (JsonElement e : body.getAsJsonArray("courseSchedulePKs")) {
                JsonObject b = booking(state, e.getAsString(), uid);
                if (b != null && "CONFIRMING".equals(StubState.text(b, "status"))) {
                    b.addProperty("status", "CONFIRMED");
                    n++;
                }
            }
        }
        return n == 0 ? result("Failed", "没有待确认的课程") : result("Success", "预约成功");
    }

    /** pks "a,b": the arranged lessons are refused and their slots freed. */
    private StubReply reject(StubRequest req, StubState state) {
        int n = 0;
        for (String pk : req.param("pks", "").split(",")) {
            JsonObject b = activeBooking(state, pk.trim());
            if (b != null && "CONFIRMING".equals(StubState.text(b, "status"))) {
                b.addProperty("status", "REJECTED");
                n++;
            }
        }
        return n == 0 ? result("Failed", "没有待确认的课程") : result("Success", "拒绝成功");
    }

    // ------------------------------------------------------------------ booking yourself

    /** Days of the window with a free slot for the subject. */
    private StubReply availableDates(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        int days = state.get("courseBookingDays") == null ? 7 : state.get("courseBookingDays").getAsInt();
        for (int d = 0; d < days; d++) {
            String date = LocalDate.now().plusDays(d).format(StudyHandlers.DAY);
            if (freeCount(state, date) > 0) {
                list.add(date);
            }
        }
        return StubReply.json(rsValue("Success", "", list));
    }

    private static int freeCount(StubState state, String date) {
        int n = 0;
        for (JsonObject coach : coaches(state)) {
            for (int i = 0; i < slots(state).size(); i++) {
                if (!isPast(date, slots(state).get(i)) && activeBooking(state, pk(date, StubState.text(coach, "pk"), i)) == null) {
                    n++;
                }
            }
        }
        return n;
    }

    private static int usedOn(StubState state, String uid, String date) {
        int n = 0;
        for (JsonObject b : bookings(state)) {
            if (uid.equals(StubState.text(b, "customerUid")) && date.equals(StubState.text(b, "date"))
                    && ACTIVE.contains(StubState.text(b, "status"))) {
                n++;
            }
        }
        return n;
    }

    private static int limit(StubState state) {
        return state.get("legacyCourseLimit") == null ? 2 : state.get("legacyCourseLimit").getAsInt();
    }

    /** The daily limit, the lessons the customer holds that day and what is left. */
    private StubReply courseNumber(StubRequest req, StubState state) {
        int used = usedOn(state, req.param("customerUid", ""), req.param("date", ""));
        JsonObject dto = new JsonObject();
        dto.addProperty("courseNumberLimit", limit(state));
        dto.addProperty("courseNumberUsed41Day", used);
        dto.addProperty("courseNumberEnable41Day", Math.max(0, limit(state) - used));
        return StubReply.json(dto);
    }

    /** The day's panel: slot rows of one entry per coach, pk only where the slot is free. */
    private StubReply userCourseSchedule(StubRequest req, StubState state) {
        String date = req.param("date", "");
        String subject = req.param("subjectCode", "");
        JsonArray list = new JsonArray();
        for (int i = 0; i < slots(state).size(); i++) {
            for (JsonObject coach : coaches(state)) {
                JsonObject dto = schedule(state, date, coach, i, subject, null);
                if (isPast(date, slots(state).get(i)) || activeBooking(state, StubState.text(dto, "pk")) != null) {
                    dto.remove("pk");
                    dto.addProperty("status", "FULL");
                }
                list.add(dto);
            }
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("coachNumber", coaches(state).size());
        dto.add("courseList", list);
        return StubReply.json(dto);
    }

    /** Books the posted slots (?customerUid=); each gets its own result, the whole Success / PartlySuccess / Failed. */
    private StubReply addCollection(StubRequest req, StubState state) {
        String uid = req.param("customerUid", "");
        JsonElement body = req.json();
        JsonArray chosen = body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        JsonArray results = new JsonArray();
        int ok = 0;
        for (JsonElement e : chosen) {
            JsonObject dto = e.getAsJsonObject();
            String pk = StubState.text(dto, "pk");
            String[] parts = pk.split("-");
            String msg = null;
            if (parts.length != 3 || !pk.startsWith("L")) {
                msg = "课程不存在";
            } else if (activeBooking(state, pk) != null) {
                msg = "该课程已被预约";
            } else if (usedOn(state, uid, dateOf(parts[0])) >= limit(state)) {
                msg = "今日的课程已经约满";
            }
            if (msg == null) {
                JsonObject b = new JsonObject();
                b.addProperty("customerUid", uid);
                b.addProperty("date", dateOf(parts[0]));
                b.addProperty("coach", parts[1]);
                b.addProperty("slot", Integer.parseInt(parts[2]));
                b.addProperty("pk", pk);
                b.addProperty("subject", StubState.text(dto, "courseSubjectCode"));
                b.addProperty("status", "CONFIRMED");
                b.addProperty("isEvaluated", "false");
                state.insert("legacyBookings", b);
                results.add(rsValue("Success", "预约成功", bookingSchedule(state, b)));
                ok++;
            } else {
                results.add(rsValue("Failed", msg, dto));
            }
        }
        String status = ok == chosen.size() && ok > 0 ? "Success" : ok > 0 ? "PartlySuccess" : "Failed";
        return StubReply.json(rsValue(status, "", results));
    }

    private static String dateOf(String code) {
        return code.length() == 9 ? code.substring(1, 5) + "-" + code.substring(5, 7) + "-" + code.substring(7, 9) : "";
    }

    /** Stores the customer's wish for slots that could not be booked. */
    private StubReply saveStudentRequests(StubRequest req, StubState state) {
        JsonElement body = req.json();
        JsonArray list = new JsonArray();
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject r = StubState.copy(e.getAsJsonObject());
                r.addProperty("customerUid", req.param("customerUid", ""));
                state.insert("legacyStudentRequests", r);
                list.add(rsValue("Success", "提交成功", e));
            }
        }
        return StubReply.json(list);
    }

    // ------------------------------------------------------------------ booked lists

    /** The customer's lessons of the given statuses ("A,B"), ordered by start time. */
    private StubReply scheduleSort(StubRequest req, StubState state) {
        String uid = req.param("customerUid", "");
        List<String> statuses = Arrays.asList(req.param("status", "").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bookings(state)) {
            if (uid.equals(StubState.text(b, "customerUid")) && statuses.contains(StubState.text(b, "status"))) {
                rows.add(bookingSchedule(state, b));
            }
        }
        if ("DESC".equalsIgnoreCase(req.param("sord", ""))) {
            JsonObject grid = gridData(rows);
            JsonArray reversed = new JsonArray();
            JsonArray list = grid.getAsJsonArray("rows");
            for (int i = list.size() - 1; i >= 0; i--) {
                reversed.add(list.get(i));
            }
            grid.add("rows", reversed);
            return StubReply.json(grid);
        }
        return StubReply.json(gridData(rows));
    }

    /** Cancels a booked lesson (form field pk): it moves to CANCELED and frees its slot. */
    private StubReply cancel(StubRequest req, StubState state) {
        JsonObject b = activeBooking(state, req.param("pk", ""));
        if (b == null || !"CONFIRMED".equals(StubState.text(b, "status"))) {
            return result("Failed", "该课程不可取消");
        }
        b.addProperty("status", "CANCELED");
        return result("Success", "取消成功");
    }

    // ------------------------------------------------------------------ ratings

    private StubReply ticketItemTypes(StubRequest req, StubState state) {
        return StubReply.json(StudyHandlers.array(state.findAll("legacyTicketTypes", "type", req.param("type", ""))));
    }

    /** Stores a rating ticket; a ticket on a completed lesson (basisPk) marks it evaluated. ReturnResultDTO: status = ReturnStatus name. */
    private StubReply submitTicket(StubRequest req, StubState state) {
        JsonObject ticket = req.jsonObject();
        if (StubState.text(ticket, "comment").trim().isEmpty() || !ticket.has("ticketItems")) {
            return result("Failure", "请填写评价内容");
        }
        String uid = ticket.has("customerDTO") ? StubState.text(ticket.getAsJsonObject("customerDTO"), "uid") : "";
        String pk = StubState.text(ticket, "basisPk");
        if (!pk.isEmpty()) {
            JsonObject b = booking(state, pk, uid);
            if (b == null || !"COMPLETED".equals(StubState.text(b, "status"))) {
                return result("Failure", "课程未完成，不能评价");
            }
            b.addProperty("isEvaluated", "true");
        }
        state.insert("legacyTickets", StubState.copy(ticket));
        return result("Success", "评价成功");
    }

    // ------------------------------------------------------------------ old videos and tracks

    private StubReply oldVideos(StubRequest req, StubState state) {
        return StubReply.json(StudyHandlers.array(state.rows("legacyVideos")));
    }

    /** The customer's training sessions of one practice item, one entry per day (TraninngTrackDTO). */
    private StubReply trainingDays(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tracks(state)) {
            if (req.param("customerId", "").equals(StubState.text(t, "customerId"))
                    && req.param("trainingItem", "").equals(StubState.text(t, "trainingItem"))) {
                JsonObject day = new JsonObject();
                day.addProperty("date", StubState.text(t, "date"));
                day.add("trainingList", t.get("trainingList").deepCopy());
                list.add(day);
            }
        }
        return StubReply.json(list);
    }

    private static List<JsonObject> tracks(StubState state) {
        List<JsonObject> rows = state.rows("legacyTracks");
        for (JsonObject t : rows) {
            if (t.has("dayOffset")) {
                t.addProperty("date", LocalDate.now().plusDays(t.remove("dayOffset").getAsInt()).format(StudyHandlers.DAY));
            }
        }
        return rows;
    }

    /** The old track service: a trainee's sessions of one practice item (code 01..05) by day, in the envelope. */
    private StubReply dateTrainings(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject t : state.findAll("trackTrainings", "customerId", req.param("customerId", ""))) {
            if (!req.param("trainingItemCode", "").equals(StubState.text(t, "trainingItemCode"))) {
                continue;
            }
            if (t.has("dayOffset")) {
                t.addProperty("date", LocalDate.now().plusDays(t.remove("dayOffset").getAsInt()).format(StudyHandlers.DAY));
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", StubState.text(t, "date"));
            day.add("trainingList", t.get("trainingList").deepCopy());
            list.add(day);
        }
        return StubReply.ok(list);
    }

    /** The track files of one training error of a day (JqrjlDocument: idNum, trainingDate, errorCode). */
    private StubReply trackFiles(StubRequest req, StubState state) {
        JsonObject body = req.jsonObject();
        String idNum = StubState.text(body, "idNum");
        String errorCode = StubState.text(body, "errorCode");
        JsonObject dto = new JsonObject();
        dto.addProperty("basePath", "/track/" + idNum);
        dto.addProperty("mapVersion", "1");
        JsonArray files = new JsonArray();
        for (JsonObject t : tracks(state)) {
            if (!idNum.equals(StubState.text(t, "cardNo")) || !StubState.text(body, "trainingDate").equals(StubState.text(t, "date"))) {
                continue;
            }
            for (JsonElement item : t.getAsJsonArray("trainingList")) {
                for (JsonElement e : item.getAsJsonObject().getAsJsonArray("error")) {
                    String code = StubState.text(e.getAsJsonObject(), "OP_CODE");
                    if (code.equals(errorCode)) {
                        JsonObject f = new JsonObject();
                        f.addProperty("errorCode", code);
                        JsonArray names = new JsonArray();
                        names.add(code + "_" + StubState.text(t, "date") + ".xml");
                        f.add("trackFileList", names);
                        files.add(f);
                    }
                }
            }
        }
        dto.add("fileList", files);
        return StubReply.json(dto);
    }

    private StubReply mapXml(StubRequest req, StubState state) {
        return StubReply.text("<?xml version=\"1.0\" encoding=\"UTF-8\"?><map version=\"" + req.param("version", "1") + "\"></map>",
                "application/xml;charset=UTF-8");
    }

    private StubReply trackXml(StubRequest req, StubState state) {
        return StubReply.text("<?xml version=\"1.0\" encoding=\"UTF-8\"?><track file=\"" + req.param("fileName", "") + "\"></track>",
                "application/xml;charset=UTF-8");
    }
}
