package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.talmetor.jky.ui.exam.utils.MD5Utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in server: practical training (study area) on the API host — lesson
 * schedules, booking, training records, cancelling, ratings, course service confirmation, booking
 * wishes, teaching videos and finding the practice car (API and FindCar hosts). The legacy
 * school-0001 calls are in StudyLegacyHandlers, registered from here. Seed: stubs/server/data/study.json.
 *
 * A lesson is a row of "courseRecords" (courseStatus 0 waiting for the student's confirmation,
 * 1 booked, 2 cancelled, 3 completed, 4 absent). A slot (coach, date, time) is free while fewer
 * than coursePlacesPerSlot rows of status 0 or 1 hold it, so booking takes it and cancelling frees
 * it. Seed rows name their date as dayOffset from today and their time as a courseTimeSlots code.
 */
public class StudyHandlers implements AreaHandlers {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY_CODE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] SUBJECT_NAMES = {"course1", "科目一", "course2", "科目二", "course3", "科目三", "course4", "科目四"};

    @Override
    public void register(StubServer s) {
        // booking (calendar, coach, coach group) and its result
        s.route("/app/schoolEmployeeInfo/getAvaiableDateArea", this::avaiableDateArea);
        s.route("/app/schoolEmployeeInfo/getAvaiableDateAreaByCoach", this::avaiableDateAreaByCoach);
        s.route("/app/course/token/CourseSchedules4Calendar", this::schedules4Calendar);
        s.route("/app/course/token/courseSchedulesByCoachDate", this::schedulesByCoachDate);
        s.route("/app/course/pickCourse", this::pickCourse);
        s.route("/app/course/addmultipleApp", this::addMultipleApp);
        s.route("/app/course/add", this::addCourse);
        s.route("/app/schoolEmployeeInfo/token/queryAvailableCoach", this::availableCoach);
        s.route("/app/schoolEmployeeInfo/token/querySchoolEmployeeInfo", this::groupCoaches);
        s.route("/app/schoolEmployeeInfo/queryCoach", this::queryCoach);
        s.route("/app/schoolEmployeeInfo/findCoachById", this::findCoachById);
        s.route("/app/schoolEmployeeInfo/queryCoachCanOrderCourse", this::coachCanOrderCourse);
        s.route("/app/schoolTrainingGround/query", this::trainingGrounds);
        s.route("/app/course/courseSchedulesByCoach", this::schedulesByCoach);
        // dashboards
        s.route("/app/course/token/arrangeCourseType", this::arrangeCourseType);
        s.route("/app/course/token/presentCourse", this::presentCourse);
        s.route("/app/exam/token/todayExam", this::todayExam);
        s.route("/app/courseProgress/queryCourseProgress", this::courseProgress);
        // records
        s.route("/app/course/queryCourseRecord", this::queryCourseRecord);
        s.route("/app/appointmentClass/getAllCourses", this::allCourses);
        s.route("/app/appointmentClass/saveBusinessClassRecord", this::saveBusinessClassRecord);
        s.route("/app/course/cancel", this::cancel);
        s.route("/app/course/queryStudent", this::studentCourseByDate);
        s.route("/app/course/queryStudentDate", this::studentDates);
        // ratings and service confirmation
        s.route("/app/courseEstimate/saveCourseEstimate", this::saveCourseEstimate);
        s.route("/app/courseEstimate/queryCourseEstimateByCoach", this::estimatesByCoach);
        s.route("/app/estimate/search", this::estimateSearch);
        s.route("/app/estimate/findByStudent", this::estimateFindByStudent);
        s.route("/app/estimate/save", this::estimateSave);
        s.route("/app/courseSystem/token/query", this::courseSystemQuery);
        s.route("/app/courseSystem/token/confirmCourseSystem", this::courseSystemConfirm);
        // booking wishes
        s.route("/api/student/hope/findById", this::hopeFindById);
        s.route("/api/student/hope/update", this::hopeUpdate);
        s.route("/app/course/queryEffectiveCourse", this::effectiveCourse);
        s.route("/app/course/getStudentCourseSubject", this::studentCourseSubject);
        s.route("/app/course/queryTimeAreaSchool", this::timeAreaSchool);
        s.route("/app/course/queryTimeSlot", this::timeSlots);
        // teaching videos
        s.route("/app/media/getLearnDrivingitem", this::videoItems);
        s.route("/app/media/saveStudyMediaRecord", this::saveStudyMediaRecord);
        s.route("/app/media/updateViewCount", this::updateViewCount);
        s.route(StubServer.HOST_TIANQU, "/tianqu/learning/v1/viewCount", this::updateViewCount);
        // find the car
        s.route("/app/orientation/find", this::findCar);
        s.route("/app/orientation/exactFindByVehicle", this::carLocation);
        s.route("/app/orientation/exactFind", this::carLocation);
        s.route(StubServer.HOST_FIND_CAR, "/app/query/usertask", this::userTask);
        s.route(StubServer.HOST_FIND_CAR, "/app/find/nearCar", this::nearCar);
        s.route(StubServer.HOST_FIND_CAR, "/autodriving/callforcar", this::callForCar);
        new StudyLegacyHandlers().register(s);
    }

    // ------------------------------------------------------------------ the student

    /** The user of the "token" field, or the user whose info id is the "studentId" field. */
    static JsonObject student(StubRequest req, StubState state) {
        String token = req.param("token");
        if (token != null && !token.isEmpty()) {
            return state.requireUser(token);
        }
        JsonObject user = userByStudentId(state, req.param("studentId", ""));
        if (user == null) {
            throw new StubReply.Failure(401, "学员不存在");
        }
        return user;
    }

    static JsonObject userByStudentId(StubState state, String studentId) {
        for (JsonObject user : state.rows("users")) {
            if (studentId.equals(studentIdOf(user))) {
                return user;
            }
        }
        return null;
    }

    static String studentIdOf(JsonObject user) {
        return StubState.text(user.getAsJsonObject("info"), "id");
    }

    static String schoolIdOf(JsonObject user) {
        return user.has("school") && user.get("school").isJsonObject() ? StubState.text(user.getAsJsonObject("school"), "id") : "";
    }

    static String nameOf(JsonObject user) {
        return StubState.text(user.getAsJsonObject("info"), "realname");
    }

    private static JsonObject nullBean(String message) {
        JsonObject bean = new JsonObject();
        bean.addProperty("nullMessage", message);
        return bean;
    }

    static String subjectName(String code) {
        for (int i = 0; i < SUBJECT_NAMES.length; i += 2) {
            if (SUBJECT_NAMES[i].equals(code)) {
                return SUBJECT_NAMES[i + 1];
            }
        }
        return code;
    }

    // ------------------------------------------------------------------ schedules

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static int intValue(StubState state, String key, int def) {
        JsonElement e = state.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    /** The booking window: today and the following courseBookingDays - 1 days. */
    private static List<LocalDate> bookingDays(StubState state) {
        List<LocalDate> days = new ArrayList<>();
        int n = intValue(state, "courseBookingDays", 7);
        for (int i = 0; i < n; i++) {
            days.add(today().plusDays(i));
        }
        return days;
    }

    private static List<LocalDate> daysBetween(String start, String end, StubState state) {
        try {
            LocalDate from = LocalDate.parse(start, DAY);
            LocalDate to = LocalDate.parse(end, DAY);
            List<LocalDate> days = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to) && days.size() < 62; d = d.plusDays(1)) {
                days.add(d);
            }
            return days;
        } catch (RuntimeException e) {
            return bookingDays(state);
        }
    }

    static List<String> slotInformations(StubState state) {
        List<String> list = new ArrayList<>();
        for (JsonObject slot : state.rows("courseTimeSlots")) {
            list.add(StubState.text(slot, "information"));
        }
        return list;
    }

    private static JsonObject slotByCode(StubState state, String code) {
        return state.find("courseTimeSlots", "code", code);
    }

    private static String slotCode(StubState state, String information) {
        for (JsonObject slot : state.rows("courseTimeSlots")) {
            if (information.equals(StubState.text(slot, "information"))) {
                return StubState.text(slot, "code");
            }
        }
        return "0";
    }

    /** True once the slot's start time on that date has passed. */
    private static boolean isPast(String date, String information) {
        try {
            LocalTime start = LocalTime.parse(information.split("-")[0].trim());
            return LocalDateTime.of(LocalDate.parse(date, DAY), start).isBefore(LocalDateTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String trainCode(JsonObject coach, String date, String slotCode) {
        return "C" + LocalDate.parse(date, DAY).format(DAY_CODE) + pad(StubState.text(coach, "trainingGroundId"))
                + pad(StubState.text(coach, "groupId")) + pad(slotCode);
    }

    private static String pad(String s) {
        return s.length() >= 2 ? s : "0" + (s.isEmpty() ? "0" : s);
    }

    static List<JsonObject> schoolCoaches(StubState state, String schoolId) {
        return state.findAll("coaches", "schoolId", schoolId);
    }

    static JsonObject coach(StubState state, String coachId) {
        return state.find("coaches", "id", coachId);
    }

    /**
     * Rows of courseRecords, with seed rows (dayOffset, slot) given their date, time and coach fields,
     * and every row its QR code text (JSON with the record's id, read by QrCodeActivityAdapter).
     */
    static List<JsonObject> records(StubState state) {
        List<JsonObject> rows = state.rows("courseRecords");
        for (JsonObject r : rows) {
            if (r.has("dayOffset")) {
                String date = today().plusDays(r.remove("dayOffset").getAsInt()).format(DAY);
                JsonObject slot = slotByCode(state, StubState.text(r, "slot"));
                r.remove("slot");
                String information = slot == null ? "" : StubState.text(slot, "information");
                JsonObject coach = coach(state, StubState.text(r, "coachId"));
                fillRecord(state, r, coach, date, information, slot == null ? "0" : StubState.text(slot, "code"));
            }
            if (!r.has("qrCodeUrl")) {
                JsonObject qrCode = new JsonObject();
                qrCode.addProperty("id", StubState.text(r, "id"));
                r.addProperty("qrCodeUrl", qrCode.toString());
            }
        }
        return rows;
    }

    private static void fillRecord(StubState state, JsonObject r, JsonObject coach, String date, String information, String slotCode) {
        r.addProperty("trainDate", date);
        r.addProperty("trainInformation", information);
        if (coach != null) {
            r.addProperty("coachId", coach.get("id").getAsInt());
            r.addProperty("coachName", StubState.text(coach, "realName"));
            r.addProperty("coachPhone", StubState.text(coach, "phone"));
            r.addProperty("licenseNumber", StubState.text(coach, "licenseNumber"));
            r.addProperty("trainingGroundName", StubState.text(coach, "trainingGroundName"));
            r.addProperty("headPortrait", StubState.text(coach, "headPortrait"));
            r.addProperty("coachScore", StubState.text(coach, "coachScore"));
            r.addProperty("trainGroup", StubState.text(coach, "groupId"));
            r.addProperty("trainCode", trainCode(coach, date, slotCode));
        }
        r.addProperty("courseSubjectName", subjectName(StubState.text(r, "courseSubject")));
        defaults(r, "courseStatus", 1);
        defaults(r, "isEvaluated", 0);
        defaults(r, "reservationWay", 1);
        defaults(r, "serialNumber", 1);
        if (!r.has("isConfirmed")) {
            r.addProperty("isConfirmed", "0");
        }
        if (!r.has("schoolId") && coach != null) {
            r.addProperty("schoolId", StubState.text(coach, "schoolId"));
        }
        JsonObject user = userByStudentId(state, StubState.text(r, "studentId"));
        if (user != null) {
            r.addProperty("studentName", nameOf(user));
            r.addProperty("licenseType", StubState.text(user.getAsJsonObject("info"), "licenseType"));
        }
    }

    private static void defaults(JsonObject r, String field, int value) {
        if (!r.has(field) || r.get(field).isJsonNull()) {
            r.addProperty(field, value);
        }
    }

    private static int status(JsonObject record) {
        return record.has("courseStatus") ? record.get("courseStatus").getAsInt() : -1;
    }

    /** Waiting for confirmation or booked: the record holds its slot. */
    private static boolean holdsSlot(JsonObject record) {
        int s = status(record);
        return s == 0 || s == 1;
    }

    private static int taken(StubState state, String coachId, String date, String information) {
        int n = 0;
        for (JsonObject r : records(state)) {
            if (holdsSlot(r) && coachId.equals(StubState.text(r, "coachId")) && date.equals(StubState.text(r, "trainDate"))
                    && information.equals(StubState.text(r, "trainInformation"))) {
                n++;
            }
        }
        return n;
    }

    static boolean isFree(StubState state, String coachId, String date, String information) {
        return taken(state, coachId, date, information) < intValue(state, "coursePlacesPerSlot", 1);
    }

    /** The student's own active lesson at that date and time, or null. */
    private static JsonObject ownLesson(StubState state, String studentId, String date, String information) {
        for (JsonObject r : records(state)) {
            if (holdsSlot(r) && studentId.equals(StubState.text(r, "studentId")) && date.equals(StubState.text(r, "trainDate"))
                    && information.equals(StubState.text(r, "trainInformation"))) {
                return r;
            }
        }
        return null;
    }

    /** One grid cell in the shape of TimeSlotsExcelBean. */
    private static JsonObject cell(StubState state, String studentId, List<JsonObject> coaches, String date, String information) {
        int free = 0;
        for (JsonObject c : coaches) {
            if (isFree(state, StubState.text(c, "id"), date, information)) {
                free++;
            }
        }
        JsonObject cell = new JsonObject();
        cell.addProperty("trainDate", date);
        cell.addProperty("trainInformation", information);
        cell.addProperty("information", information);
        cell.addProperty("coachNum", free);
        String reason = null;
        if (isPast(date, information)) {
            reason = "已过期";
        } else if (ownLesson(state, studentId, date, information) != null) {
            reason = "已预约";
        } else if (free == 0) {
            reason = "已约满";
        }
        cell.addProperty("vaild", reason == null);
        if (reason != null) {
            cell.addProperty("notValidReason", reason);
            cell.addProperty("coachNum", 0);
        }
        if (coaches.size() == 1) {
            JsonObject c = coaches.get(0);
            cell.addProperty("coachId", c.get("id").getAsInt());
            cell.addProperty("coachName", StubState.text(c, "realName"));
            cell.addProperty("trainCode", trainCode(c, date, slotCode(state, information)));
            cell.addProperty("trainGroup", StubState.text(c, "groupId"));
        }
        return cell;
    }

    /** {"timeSlots":[{"information"}..], "coachs":[{"trainDate","coachName","timeSlots":{information: cell}}..]} */
    private static JsonObject grid(StubState state, String studentId, List<JsonObject> coaches, List<LocalDate> days, String coachName) {
        JsonObject grid = new JsonObject();
        JsonArray slots = new JsonArray();
        for (String information : slotInformations(state)) {
            JsonObject slot = new JsonObject();
            slot.addProperty("information", information);
            slots.add(slot);
        }
        grid.add("timeSlots", slots);
        JsonArray columns = new JsonArray();
        for (LocalDate day : days) {
            String date = day.format(DAY);
            JsonObject column = new JsonObject();
            column.addProperty("trainDate", date);
            column.addProperty("coachName", coachName);
            JsonObject cells = new JsonObject();
            for (String information : slotInformations(state)) {
                cells.add(information, cell(state, studentId, coaches, date, information));
            }
            column.add("timeSlots", cells);
            columns.add(column);
        }
        grid.add("coachs", columns);
        return grid;
    }

    private StubReply avaiableDateArea(StubRequest req, StubState state) {
        List<LocalDate> days = bookingDays(state);
        JsonObject range = new JsonObject();
        range.addProperty("startDate", days.get(0).format(DAY));
        range.addProperty("endDate", days.get(days.size() - 1).format(DAY));
        return StubReply.ok(range);
    }

    /** Days of the window on which the coach still has a free slot. */
    private StubReply avaiableDateAreaByCoach(StubRequest req, StubState state) {
        String coachId = req.param("coachId", "");
        JsonArray dates = new JsonArray();
        for (LocalDate day : bookingDays(state)) {
            String date = day.format(DAY);
            for (String information : slotInformations(state)) {
                if (!isPast(date, information) && isFree(state, coachId, date, information)) {
                    dates.add(date);
                    break;
                }
            }
        }
        return StubReply.ok(dates);
    }

    /** Calendar mode: every coach of the student's school per date and time. */
    private StubReply schedules4Calendar(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> coaches = schoolCoaches(state, schoolIdOf(user));
        return StubReply.ok(grid(state, studentIdOf(user), coaches,
                daysBetween(req.param("startTime", ""), req.param("endTime", ""), state), ""));
    }

    /** Coach mode: one coach per date and time. */
    private StubReply schedulesByCoachDate(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonObject coach = coach(state, req.param("coachId", ""));
        if (coach == null) {
            return StubReply.fail(404, "教练不存在");
        }
        List<JsonObject> coaches = new ArrayList<>();
        coaches.add(coach);
        return StubReply.ok(grid(state, studentIdOf(user), coaches,
                daysBetween(req.param("startTime", ""), req.param("endTime", ""), state), StubState.text(coach, "realName")));
    }

    /** The free coaches for each chosen date and time: {"dtos":[{"informations":"a,b","date"}],"token"}. */
    private StubReply pickCourse(StubRequest req, StubState state) {
        JsonObject body = req.jsonObject();
        JsonObject user = state.requireUser(StubState.text(body, "token"));
        List<JsonObject> coaches = schoolCoaches(state, schoolIdOf(user));
        JsonArray options = new JsonArray();
        JsonArray dtos = body.has("dtos") ? body.getAsJsonArray("dtos") : new JsonArray();
        for (JsonElement e : dtos) {
            JsonObject dto = e.getAsJsonObject();
            String date = StubState.text(dto, "date");
            for (String information : StubState.text(dto, "informations").split(",")) {
                if (information.isEmpty() || isPast(date, information) || ownLesson(state, studentIdOf(user), date, information) != null) {
                    continue;
                }
                for (JsonObject c : coaches) {
                    if (isFree(state, StubState.text(c, "id"), date, information)) {
                        JsonObject option = new JsonObject();
                        option.addProperty("coachId", c.get("id").getAsInt());
                        option.addProperty("coachName", StubState.text(c, "realName"));
                        option.addProperty("trainDate", date);
                        option.addProperty("showData", date);
                        option.addProperty("trainInformation", information);
                        option.addProperty("trainCode", trainCode(c, date, slotCode(state, information)));
                        option.addProperty("trainGroup", StubState.text(c, "groupId"));
                        option.addProperty("vaild", true);
                        option.addProperty("coachNum", 1);
                        options.add(option);
                    }
                }
            }
        }
        if (options.size() == 0) {
            return StubReply.fail(400, "所选时段暂无可约教练");
        }
        return StubReply.ok(options);
    }

    private static JsonObject arrangement(StubState state, String studentId, String courseSubject) {
        for (JsonObject a : state.findAll("courseArrangements", "studentId", studentId)) {
            if (courseSubject == null || courseSubject.isEmpty() || courseSubject.equals(StubState.text(a, "courseSubject"))) {
                return a;
            }
        }
        return null;
    }

    private static int totalHours(StubState state, String studentId, String courseSubject) {
        JsonObject a = arrangement(state, studentId, courseSubject);
        return a == null ? 0 : a.get("totalClassHour").getAsInt();
    }

    /** Lessons booked, completed or missed count against the hours. */
    private static int usedHours(StubState state, String studentId, String courseSubject) {
        int used = 0;
        for (JsonObject r : records(state)) {
            int s = status(r);
            if ((s == 1 || s == 3 || s == 4) && studentId.equals(StubState.text(r, "studentId"))
                    && (courseSubject == null || courseSubject.isEmpty() || courseSubject.equals(StubState.text(r, "courseSubject")))) {
                used++;
            }
        }
        return used;
    }

    /**
     * Books one lesson for the student when the slot is free, the student has no lesson at that
     * time and hours are left; returns the new record or the reason it failed.
     */
    static Object book(StubState state, String studentId, String coachId, String courseSubject, String date, String information) {
        JsonObject coach = coach(state, coachId);
        if (coach == null) {
            return "教练不存在";
        }
        if (isPast(date, information)) {
            return "该时段已过期";
        }
        if (ownLesson(state, studentId, date, information) != null) {
            return "该时段已有课程";
        }
        if (!isFree(state, coachId, date, information)) {
            return "该时段已约满";
        }
        if (arrangement(state, studentId, courseSubject) != null
                && usedHours(state, studentId, courseSubject) >= totalHours(state, studentId, courseSubject)) {
            return "剩余课时不足";
        }
        JsonObject r = new JsonObject();
        r.addProperty("studentId", studentId);
        r.addProperty("courseSubject", courseSubject == null ? "" : courseSubject);
        r.addProperty("courseStatus", 1);
        fillRecord(state, r, coach, date, information, slotCode(state, information));
        return state.insert("courseRecords", r);
    }

    /** Books each entry of the array; the answer lists each result and the hours after booking. */
    private StubReply addMultipleApp(StubRequest req, StubState state) {
        JsonElement body = req.json();
        JsonArray entries = body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        JsonArray list = new JsonArray();
        String studentId = "";
        String courseSubject = "";
        int failed = 0;
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            studentId = StubState.text(entry, "studentId");
            courseSubject = StubState.text(entry, "courseSubject");
            Object result = book(state, studentId, StubState.text(entry, "coachId"), courseSubject,
                    StubState.text(entry, "trainDate"), StubState.text(entry, "trainInformation"));
            JsonObject item = new JsonObject();
            JsonObject value = new JsonObject();
            value.addProperty("coachName", StubState.text(entry, "coachName"));
            value.addProperty("trainDate", StubState.text(entry, "trainDate"));
            value.addProperty("trainInformation", StubState.text(entry, "trainInformation"));
            item.addProperty("status", result instanceof JsonObject ? "Success" : "Failed");
            if (!(result instanceof JsonObject)) {
                failed++;
                item.addProperty("msg", (String) result);
            }
            item.add("returnValue", value);
            list.add(item);
        }
        int total = totalHours(state, studentId, courseSubject);
        int used = usedHours(state, studentId, courseSubject);
        JsonObject bean = new JsonObject();
        bean.addProperty("usedClassHour", String.valueOf(used));
        bean.addProperty("surplusClassHour", String.valueOf(Math.max(0, total - used)));
        bean.add("list", list);
        return StubReply.ok(bean, failed == 0 ? "预约成功" : "部分课程预约失败");
    }

    /** The old single booking (coach list and coach-group screens): the new record's id. */
    private StubReply addCourse(StubRequest req, StubState state) {
        Object result = book(state, req.param("studentId", ""), req.param("coachId", ""), req.param("courseSubject", ""),
                req.param("trainDate", ""), req.param("trainInformation", ""));
        if (result instanceof JsonObject) {
            return StubReply.ok(((JsonObject) result).get("id").getAsInt(), "预约成功");
        }
        return StubReply.fail(400, (String) result);
    }

    /** A coach row as SchoolEmployeeInfo, with the free slots of the window counted. */
    private static JsonObject coachInfo(StubState state, JsonObject coach) {
        JsonObject info = StubState.copy(coach);
        int free = 0;
        for (LocalDate day : bookingDays(state)) {
            for (String information : slotInformations(state)) {
                String date = day.format(DAY);
                if (!isPast(date, information) && isFree(state, StubState.text(coach, "id"), date, information)) {
                    free++;
                }
            }
        }
        info.addProperty("nullTimeSlotNumber", String.valueOf(free));
        return info;
    }

    private static JsonArray coachInfos(StubState state, List<JsonObject> coaches) {
        JsonArray list = new JsonArray();
        for (JsonObject c : coaches) {
            list.add(coachInfo(state, c));
        }
        return list;
    }

    private StubReply availableCoach(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        return StubReply.ok(coachInfos(state, schoolCoaches(state, schoolIdOf(user))));
    }

    private StubReply groupCoaches(StubRequest req, StubState state) {
        state.requireUser(req.param("token"));
        return StubReply.ok(coachInfos(state, state.findAll("coaches", "groupId", req.param("groupId", ""))));
    }

    /** Coaches of the student's school, of one training ground when given. */
    private StubReply queryCoach(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String ground = req.param("trainingGroundId", "");
        List<JsonObject> coaches = new ArrayList<>();
        for (JsonObject c : schoolCoaches(state, schoolIdOf(user))) {
            if (ground.isEmpty() || ground.equals(StubState.text(c, "trainingGroundId"))) {
                coaches.add(c);
            }
        }
        return StubReply.ok(page(coachInfos(state, coaches)));
    }

    private StubReply findCoachById(StubRequest req, StubState state) {
        JsonObject coach = coach(state, req.param("id", ""));
        return coach == null ? StubReply.fail(404, "教练不存在") : StubReply.ok(coachInfo(state, coach));
    }

    private StubReply coachCanOrderCourse(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> coaches = new ArrayList<>();
        for (JsonObject c : schoolCoaches(state, schoolIdOf(user))) {
            if (!"0".equals(coachInfo(state, c).get("nullTimeSlotNumber").getAsString())) {
                coaches.add(c);
            }
        }
        return StubReply.ok(coachInfos(state, coaches));
    }

    private StubReply trainingGrounds(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        return StubReply.ok(page(array(state.findAll("trainingGrounds", "schoolId", schoolIdOf(user)))));
    }

    /** One coach's times on one date (CourseSchedulesForCoachVO). */
    private StubReply schedulesByCoach(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonObject coach = coach(state, req.param("coachId", ""));
        if (coach == null) {
            return StubReply.fail(404, "教练不存在");
        }
        String date = dateParam(req.param("trainDate", ""));
        JsonObject vo = new JsonObject();
        vo.addProperty("headPortrait", StubState.text(coach, "headPortrait"));
        vo.addProperty("licenseNumber", StubState.text(coach, "licenseNumber"));
        vo.addProperty("coachGroup", StubState.text(coach, "groupId"));
        vo.addProperty("coachGroupName", StubState.text(coach, "name"));
        vo.addProperty("coachId", coach.get("id").getAsInt());
        vo.addProperty("coachName", StubState.text(coach, "realName"));
        vo.addProperty("courseSubject", StubState.text(coach, "subjectCode"));
        vo.addProperty("courseSubjectName", StubState.text(coach, "subjectName"));
        vo.addProperty("isCoachValid", true);
        JsonArray slots = new JsonArray();
        for (JsonObject slot : state.rows("courseTimeSlots")) {
            String information = StubState.text(slot, "information");
            JsonObject c = cell(state, studentIdOf(user), java.util.Collections.singletonList(coach), date, information);
            JsonObject t = new JsonObject();
            t.addProperty("trainInformation", information);
            t.addProperty("trainCode", trainCode(coach, date, StubState.text(slot, "code")));
            t.addProperty("totalNum", intValue(state, "coursePlacesPerSlot", 1));
            t.addProperty("confirmedNum", taken(state, StubState.text(coach, "id"), date, information));
            t.addProperty("othersNum", 0);
            t.add("vaild", c.get("vaild"));
            t.add("notValidReason", c.has("notValidReason") ? c.get("notValidReason") : JsonNull.INSTANCE);
            slots.add(t);
        }
        vo.add("timeSlotVOList", slots);
        return StubReply.ok(vo);
    }

    /** A date sent as yyyy-MM-dd or as epoch milliseconds (TimeUtil.gettime); today when absent. */
    private static String dateParam(String value) {
        if (value.matches("\\d{9,}")) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(value)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().format(DAY);
        }
        return value.isEmpty() ? today().format(DAY) : value;
    }

    /** The rows themselves as a JSON array. */
    static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        page.addProperty("pages", 1);
        page.addProperty("nextPage", 0);
        page.addProperty("isLastPage", true);
        return page;
    }

    // ------------------------------------------------------------------ dashboards

    /** How the school arranges the student's lessons of a subject, with the hours and a coming exam. */
    private StubReply arrangeCourseType(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String studentId = studentIdOf(user);
        String subject = req.param("courseSubject", "");
        JsonObject a = arrangement(state, studentId, subject);
        if (a == null) {
            return StubReply.fail(404, "暂无排课信息");
        }
        JsonObject bean = new JsonObject();
        String type = StubState.text(a, "arrangeType");
        bean.addProperty("arrangeType", type);
        bean.addProperty("title", StubState.text(a, "title"));
        bean.addProperty("totalClassHour", totalHours(state, studentId, subject));
        bean.addProperty("usedClassHour", usedHours(state, studentId, subject));
        if ("coach".equals(type)) {
            JsonObject coach = coach(state, StubState.text(a, "coachId"));
            if (coach != null) {
                bean.add("coach", coachInfo(state, coach));
            }
        } else if ("coachGroup".equals(type)) {
            JsonObject group = state.find("coachGroups", "id", StubState.text(a, "groupId"));
            if (group != null) {
                JsonObject g = StubState.copy(group);
                g.addProperty("coachNum", state.findAll("coaches", "groupId", StubState.text(group, "id")).size());
                bean.add("coachGroup", g);
            }
        }
        JsonObject exam = comingExam(state, studentId, subject, false);
        if (exam != null) {
            bean.add("exam", exam);
        }
        return StubReply.ok(bean);
    }

    /** The student's exam of the subject today (onlyToday) or from today on; null when none. */
    private static JsonObject comingExam(StubState state, String studentId, String subject, boolean onlyToday) {
        for (JsonObject e : state.findAll("exams", "studentId", studentId)) {
            if (!subject.isEmpty() && !subject.equals(StubState.text(e, "subjectCode"))) {
                continue;
            }
            if (e.has("dayOffset")) {
                e.addProperty("examDate", today().plusDays(e.remove("dayOffset").getAsInt()).format(DAY));
            }
            LocalDate date = LocalDate.parse(StubState.text(e, "examDate"), DAY);
            if (onlyToday ? date.equals(today()) : !date.isBefore(today())) {
                JsonObject exam = StubState.copy(e);
                exam.addProperty("studentId", Integer.parseInt(studentId));
                return exam;
            }
        }
        return null;
    }

    /** Today's booked lessons of the subject, as TodayCourseBean (courseType "1"). */
    private StubReply presentCourse(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String studentId = studentIdOf(user);
        String subject = req.param("courseSubject", "");
        String date = today().format(DAY);
        JsonArray list = new JsonArray();
        for (JsonObject r : records(state)) {
            if (status(r) == 1 && studentId.equals(StubState.text(r, "studentId")) && date.equals(StubState.text(r, "trainDate"))
                    && (subject.isEmpty() || subject.equals(StubState.text(r, "courseSubject")))) {
                JsonObject bean = StubState.copy(r);
                bean.addProperty("courseType", "1");
                bean.addProperty("id", r.get("id").getAsInt());
                bean.addProperty("studentId", Integer.parseInt(studentId));
                bean.addProperty("trainGroup", parseInt(StubState.text(r, "trainGroup")));
                bean.addProperty("isConfirmed", parseInt(StubState.text(r, "isConfirmed")));
                bean.addProperty("schoolId", parseInt(StubState.text(r, "schoolId")));
                bean.addProperty("coachScore", (int) Math.round(Double.parseDouble("0" + StubState.text(r, "coachScore"))));
                list.add(bean);
            }
        }
        return StubReply.ok(list);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private StubReply todayExam(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        return StubReply.ok(comingExam(state, studentIdOf(user), req.param("subjectCode", ""), true));
    }

    private StubReply courseProgress(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String studentId = studentIdOf(user);
        String subject = req.param("courseSubject", "");
        JsonArray list = new JsonArray();
        if (arrangement(state, studentId, subject) != null) {
            JsonObject p = new JsonObject();
            p.addProperty("usedClassHour", String.valueOf(usedHours(state, studentId, subject)));
            p.addProperty("totalClassHour", String.valueOf(totalHours(state, studentId, subject)));
            list.add(p);
        }
        return StubReply.ok(list);
    }

    // ------------------------------------------------------------------ records

    /** The student's lessons of a status (and evaluated flag / date when given), by date (the lists show it reversed first). */
    private StubReply queryCourseRecord(StubRequest req, StubState state) {
        String studentId = req.param("studentId", "");
        String courseStatus = req.param("courseStatus", "");
        String isEvaluated = req.param("isEvaluated", "");
        String trainDate = req.param("trainDate", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records(state)) {
            if (studentId.equals(StubState.text(r, "studentId"))
                    && (courseStatus.isEmpty() || Arrays.asList(courseStatus.split(",")).contains(StubState.text(r, "courseStatus")))
                    && (isEvaluated.isEmpty() || isEvaluated.equals(StubState.text(r, "isEvaluated")))
                    && (trainDate.isEmpty() || trainDate.equals(StubState.text(r, "trainDate")))) {
                found.add(r);
            }
        }
        found.sort((a, b) -> (StubState.text(a, "trainDate") + StubState.text(a, "trainInformation"))
                .compareTo(StubState.text(b, "trainDate") + StubState.text(b, "trainInformation")));
        return StubReply.ok(page(array(found)));
    }

    /** Lessons the school arranged that wait for the student's confirmation (status 0). */
    private StubReply allCourses(StubRequest req, StubState state) {
        String studentId = req.param("studentId", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : records(state)) {
            if (status(r) == 0 && studentId.equals(StubState.text(r, "studentId"))) {
                list.add(r);
            }
        }
        return StubReply.ok(list);
    }

    /** Accepts ("1": booked) or refuses ("2": cancelled) waiting lessons. */
    private StubReply saveBusinessClassRecord(StubRequest req, StubState state) {
        String to = req.param("courseStatus", "");
        if (!"1".equals(to) && !"2".equals(to)) {
            return StubReply.fail(400, "状态错误");
        }
        int n = 0;
        for (String id : req.param("ids", "").split(",")) {
            JsonObject r = find(state, id.trim());
            if (r != null && status(r) == 0) {
                r.addProperty("courseStatus", Integer.parseInt(to));
                if ("2".equals(to)) {
                    r.addProperty("description", "学员拒绝");
                }
                n++;
            }
        }
        if (n == 0) {
            return StubReply.fail(400, "没有待确认的课程");
        }
        String msg = "1".equals(to) ? "已接受" + n + "节课程" : "已拒绝" + n + "节课程";
        return StubReply.ok(nullBean(msg), msg);
    }

    static JsonObject find(StubState state, String id) {
        for (JsonObject r : records(state)) {
            if (id.equals(StubState.text(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    /** Cancels a booked lesson, which frees its slot. */
    private StubReply cancel(StubRequest req, StubState state) {
        JsonObject r = find(state, req.param("courseRecordId", ""));
        if (r == null) {
            return StubReply.fail(404, "课程不存在");
        }
        if (status(r) != 1) {
            return StubReply.fail(400, "该课程不可取消");
        }
        r.addProperty("courseStatus", 2);
        r.addProperty("description", "学员自主取消");
        return StubReply.ok(nullBean("取消成功"), "取消成功");
    }

    private StubReply studentCourseByDate(StubRequest req, StubState state) {
        String studentId = req.param("studentId", "");
        String date = req.param("trainDate", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : records(state)) {
            int s = status(r);
            if (studentId.equals(StubState.text(r, "studentId")) && date.equals(StubState.text(r, "trainDate")) && s != 0 && s != 2) {
                list.add(r);
            }
        }
        return StubReply.ok(list);
    }

    /** Dates on which the student has booked lessons. */
    private StubReply studentDates(StubRequest req, StubState state) {
        String studentId = req.param("id", "");
        List<String> dates = new ArrayList<>();
        for (JsonObject r : records(state)) {
            String date = StubState.text(r, "trainDate");
            if (status(r) == 1 && studentId.equals(StubState.text(r, "studentId")) && !dates.contains(date)) {
                dates.add(date);
            }
        }
        JsonArray list = new JsonArray();
        dates.stream().sorted().forEach(list::add);
        return StubReply.ok(list);
    }

    // ------------------------------------------------------------------ ratings, service confirmation

    /** Stores a rating of a completed lesson; the lesson becomes evaluated. */
    private StubReply saveCourseEstimate(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonObject r = find(state, req.param("courseRecordId", ""));
        if (r == null) {
            return StubReply.fail(404, "课程不存在");
        }
        if (status(r) != 3) {
            return StubReply.fail(400, "课程未完成，不能评价");
        }
        if (r.get("isEvaluated").getAsInt() != 0) {
            return StubReply.fail(400, "已评价，无法重复评价");
        }
        JsonObject e = new JsonObject();
        e.addProperty("courseRecordId", StubState.text(r, "id"));
        e.addProperty("coachId", StubState.text(r, "coachId"));
        e.addProperty("studentId", studentIdOf(user));
        e.addProperty("studentName", nameOf(user));
        e.addProperty("coachEstimate", req.param("coachEstimate", ""));
        e.addProperty("courseEstimate", req.param("courseEstimate", ""));
        e.addProperty("content", req.param("content", ""));
        e.addProperty("coachScore", String.valueOf(average(req.param("coachEstimate", ""))));
        e.addProperty("courseScore", String.valueOf(average(req.param("courseEstimate", ""))));
        e.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        state.insert("courseEstimates", e);
        r.addProperty("isEvaluated", 1);
        return StubReply.ok(nullBean("评价成功"), "评价成功");
    }

    /** Mean of the stars in [{"item":"5"},..] (5 when none). */
    static double average(String json) {
        double sum = 0;
        int n = 0;
        try {
            for (JsonElement e : new com.google.gson.JsonParser().parse(json).getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> item : e.getAsJsonObject().entrySet()) {
                    sum += Double.parseDouble(item.getValue().getAsString());
                    n++;
                }
            }
        } catch (RuntimeException ignored) {
            // not a rating list
        }
        return n == 0 ? 5 : Math.round(sum / n * 10) / 10.0;
    }

    private StubReply estimatesByCoach(StubRequest req, StubState state) {
        return StubReply.ok(page(array(state.findAll("courseEstimates", "coachId", req.param("coachId", "")))));
    }

    private static JsonObject question(JsonObject q) {
        JsonObject bean = StubState.copy(q);
        bean.addProperty("estimateId", q.get("id").getAsInt());
        return bean;
    }

    /** The service items to confirm for a service code (school of the student). */
    private StubReply estimateSearch(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonArray list = new JsonArray();
        for (JsonObject q : state.findAll("estimateQuestions", "serviceCode", req.param("serviceCode", ""))) {
            if (schoolIdOf(user).equals(StubState.text(q, "schoolId"))) {
                list.add(question(q));
            }
        }
        return StubReply.ok(list);
    }

    /** The student's confirmed items of a service code (empty until confirmed). */
    private StubReply estimateFindByStudent(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String studentId = studentIdOf(user);
        JsonArray list = new JsonArray();
        for (JsonObject a : state.findAll("estimateAnswers", "studentId", studentId)) {
            if (req.param("serviceCode", "").equals(StubState.text(a, "serviceCode"))) {
                list.add(a);
            }
        }
        return StubReply.ok(list);
    }

    /** Stores the answers (jsonStr [{"estimateId","userAnswer"}]); every item must be answered. */
    private StubReply estimateSave(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String studentId = studentIdOf(user);
        String serviceCode = req.param("serviceCode", "");
        JsonElement answers = req.jsonParam("jsonStr");
        if (answers == null || !answers.isJsonArray()) {
            return StubReply.fail(400, "请完成所有确认项");
        }
        Map<String, String> given = new LinkedHashMap<>();
        for (JsonElement e : answers.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            given.put(StubState.text(a, "estimateId"), StubState.text(a, "userAnswer"));
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : state.findAll("estimateQuestions", "serviceCode", serviceCode)) {
            if (schoolIdOf(user).equals(StubState.text(q, "schoolId"))) {
                if (given.getOrDefault(StubState.text(q, "id"), "").trim().isEmpty()) {
                    return StubReply.fail(400, "请完成所有确认项");
                }
                questions.add(q);
            }
        }
        for (JsonObject a : new ArrayList<>(state.findAll("estimateAnswers", "studentId", studentId))) {
            if (serviceCode.equals(StubState.text(a, "serviceCode"))) {
                state.table("estimateAnswers").remove(a);
            }
        }
        for (JsonObject q : questions) {
            JsonObject a = question(q);
            a.remove("id");
            String answer = given.get(StubState.text(q, "id"));
            a.addProperty("userAnswer", answer);
            String right = StubState.text(q, "rightAnswers");
            a.addProperty("isTrue", right.isEmpty() || right.equals(answer) ? 1 : 0);
            a.addProperty("studentId", parseInt(studentId));
            a.addProperty("coachId", parseInt(req.param("coachID", "0")));
            state.insert("estimateAnswers", a);
        }
        return StubReply.ok(nullBean("确认成功"), "确认成功");
    }

    /** The course system of a subject as groups of items (SettingCourseOriginalBean). */
    private StubReply courseSystemQuery(StubRequest req, StubState state) {
        state.requireUser(req.param("token"));
        String subject = req.param("courseSubject", "");
        JsonArray groups = new JsonArray();
        for (JsonObject cs : state.rows("courseSystems")) {
            if (!subject.isEmpty() && !subject.equals(StubState.text(cs, "courseSubject"))) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("title", StubState.text(cs, "title"));
            g.add("list", cs.get("items").deepCopy());
            groups.add(g);
        }
        return StubReply.ok(groups);
    }

    /** Records the items the student confirms for a lesson; the lesson becomes confirmed. */
    private StubReply courseSystemConfirm(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String ids = req.param("ids", "");
        if (ids.trim().isEmpty()) {
            return StubReply.fail(400, "请选择训练内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("studentId", studentIdOf(user));
        c.addProperty("courseId", req.param("courseId", ""));
        c.addProperty("ids", ids);
        state.insert("courseSystemConfirms", c);
        JsonObject r = find(state, req.param("courseId", ""));
        if (r != null) {
            r.addProperty("isConfirmed", "1");
        }
        // no data: the caller reads this answer as a NullBean while the API names another type
        return StubReply.ok(null, "确认成功");
    }

    // ------------------------------------------------------------------ booking wishes

    private StubReply hopeFindById(StubRequest req, StubState state) {
        return StubReply.ok(state.find("studentHopes", "studentId", req.param("id", "")));
    }

    private StubReply hopeUpdate(StubRequest req, StubState state) {
        String studentId = req.param("studentId", "");
        if (studentId.isEmpty() || "null".equals(studentId)) {
            return StubReply.fail(400, "学员不存在");
        }
        state.delete("studentHopes", "studentId", studentId);
        JsonObject hope = new JsonObject();
        hope.addProperty("studentId", studentId);
        for (String field : new String[]{"dates", "times", "coachs", "subjects"}) {
            hope.addProperty(field, req.param(field, ""));
        }
        state.insert("studentHopes", hope);
        // callers read the saved wish as NullBean or String: no data fits both
        return StubReply.ok(null, "保存成功");
    }

    /**
     * Free lessons of the window that match the wish: weekdays (0 = Sunday), coach ids, subjects
     * and times (slot codes or HH:mm-HH:mm ranges); an empty wish part does not filter.
     */
    private StubReply effectiveCourse(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<String> weekDays = parts(req.param("weekDays", ""));
        List<String> coachIds = parts(req.param("coachIds", ""));
        List<String> subjects = parts(req.param("courseSubject", ""));
        List<String> times = parts(req.param("studentHopeTimeAreas", ""));
        JsonArray list = new JsonArray();
        for (LocalDate day : bookingDays(state)) {
            String date = day.format(DAY);
            if (!weekDays.isEmpty() && !weekDays.contains(String.valueOf(day.getDayOfWeek().getValue() % 7))) {
                continue;
            }
            for (JsonObject slot : state.rows("courseTimeSlots")) {
                String information = StubState.text(slot, "information");
                if (!times.isEmpty() && !matchesTime(times, StubState.text(slot, "code"), information)) {
                    continue;
                }
                if (isPast(date, information) || ownLesson(state, studentIdOf(user), date, information) != null) {
                    continue;
                }
                for (JsonObject c : schoolCoaches(state, schoolIdOf(user))) {
                    String coachId = StubState.text(c, "id");
                    if ((!coachIds.isEmpty() && !coachIds.contains(coachId)) || !isFree(state, coachId, date, information)) {
                        continue;
                    }
                    String subject = firstSubject(c, subjects);
                    if (subject == null) {
                        continue;
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("studentId", studentIdOf(user));
                    r.addProperty("courseSubject", subject);
                    r.addProperty("courseStatus", 1);
                    fillRecord(state, r, c, date, information, StubState.text(slot, "code"));
                    list.add(r);
                }
            }
        }
        return StubReply.ok(list);
    }

    private static List<String> parts(String csv) {
        List<String> list = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty() && !"null".equals(p.trim())) {
                list.add(p.trim());
            }
        }
        return list;
    }

    private static boolean matchesTime(List<String> times, String code, String information) {
        String[] slot = information.split("-");
        for (String t : times) {
            if (t.equals(code) || t.equals(information)) {
                return true;
            }
            String[] range = t.split("-");
            if (range.length == 2 && slot.length == 2 && range[0].contains(":")
                    && normalize(slot[0]).compareTo(normalize(range[0])) >= 0 && normalize(slot[1]).compareTo(normalize(range[1])) <= 0) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return p.length == 2 ? String.format("%02d:%02d", parseInt(p[0]), parseInt(p[1])) : hhmm.trim();
    }

    private static String firstSubject(JsonObject coach, List<String> wanted) {
        for (String s : StubState.text(coach, "subjectCode").split(",")) {
            if (wanted.isEmpty() || wanted.contains(s)) {
                return s;
            }
        }
        return null;
    }

    /** The practical subjects of the student (CourseSubject: subjectCode, subjectName). */
    private StubReply studentCourseSubject(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonArray list = new JsonArray();
        for (JsonObject a : state.findAll("courseArrangements", "studentId", studentIdOf(user))) {
            JsonObject s = new JsonObject();
            s.addProperty("subjectCode", StubState.text(a, "courseSubject"));
            s.addProperty("subjectName", subjectName(StubState.text(a, "courseSubject")));
            list.add(s);
        }
        return StubReply.ok(list);
    }

    /** The school's daily booking hours: first slot start to last slot end. */
    private StubReply timeAreaSchool(StubRequest req, StubState state) {
        List<String> infos = slotInformations(state);
        JsonObject area = new JsonObject();
        if (!infos.isEmpty()) {
            area.addProperty("startDate", infos.get(0).split("-")[0]);
            area.addProperty("endDate", infos.get(infos.size() - 1).split("-")[1]);
        }
        return StubReply.ok(area);
    }

    private StubReply timeSlots(StubRequest req, StubState state) {
        return StubReply.ok(page(array(state.rows("courseTimeSlots"))));
    }

    // ------------------------------------------------------------------ teaching videos

    private StubReply videoItems(StubRequest req, StubState state) {
        return StubReply.ok(array(state.findAll("learnDrivingVideoItems", "pid", req.param("pid", ""))));
    }

    /** Adds the watched seconds to the student's study record of that video. */
    private StubReply saveStudyMediaRecord(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String mediaId = req.param("mediaId", "");
        if (state.find("learnDrivingVideoItems", "id", mediaId) == null) {
            return StubReply.fail(404, "视频不存在");
        }
        String userId = StubState.text(user, "id");
        JsonObject record = null;
        for (JsonObject r : state.findAll("studyMediaRecords", "userId", userId)) {
            if (mediaId.equals(StubState.text(r, "mediaId"))) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("mediaId", mediaId);
            record.addProperty("watchDuration", 0L);
            state.insert("studyMediaRecords", record);
        }
        record.addProperty("watchDuration", record.get("watchDuration").getAsLong() + Math.max(0, parseInt(req.param("watchDuration", "0"))));
        return StubReply.ok(nullBean("保存成功"), "保存成功");
    }

    /** Counts one view of a video: id signed with MD5Utils.apiSign (API host) or the signed data (quiz host). */
    private StubReply updateViewCount(StubRequest req, StubState state) throws Exception {
        String id;
        if (StubServer.HOST_TIANQU.equals(req.host())) {
            id = StubState.text(req.signedData().getAsJsonObject(), "id");
        } else {
            id = req.param("id", "");
            if (!MD5Utils.apiSign(id).equals(req.param("sign", ""))) {
                return StubReply.fail(1000001, "签名错误");
            }
        }
        JsonObject v = state.find("learnDrivingVideoItems", "id", id);
        if (v == null) {
            v = state.find("learnDrivingVideos", "id", id);
        }
        if (v == null) {
            return StubReply.fail(404, "视频不存在");
        }
        v.addProperty("viewCount", v.get("viewCount").getAsInt() + 1);
        return StubReply.ok(nullBean("操作成功"));
    }

    // ------------------------------------------------------------------ find the car

    /** The practice cars of the student's school (FindCarBean: name = plate). */
    private StubReply findCar(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonArray list = new JsonArray();
        for (JsonObject car : state.findAll("findCarVehicles", "schoolId", schoolIdOf(user))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("name", StubState.text(car, "name"));
            list.add(bean);
        }
        return StubReply.ok(list);
    }

    /** The position of a car (CarLoactionBean). */
    private StubReply carLocation(StubRequest req, StubState state) {
        String plate = req.param("vehicle", req.param("vKey", ""));
        JsonObject car = state.find("findCarVehicles", "name", plate);
        if (car == null) {
            return StubReply.fail(404, "未找到车辆");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", plate);
        bean.addProperty("name", plate);
        bean.addProperty("lat", StubState.text(car, "lat"));
        bean.addProperty("lng", StubState.text(car, "lng"));
        bean.addProperty("gpstime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonArray list = new JsonArray();
        list.add(bean);
        return StubReply.ok(list);
    }

    /** The launch (taskAttr 0) and collect (taskAttr 1) tasks of a student card. */
    private StubReply userTask(StubRequest req, StubState state) {
        return StubReply.ok(array(state.findAll("carTasks", "customerId", req.param("customerId", ""))));
    }

    /** Cars near the student with their state (11 ready to launch, 12 ready to collect). */
    private StubReply nearCar(StubRequest req, StubState state) {
        return StubReply.ok(array(state.rows("nearCars")));
    }

    /** Launches or collects the car of a task: a launch makes it collectable, a collect ready again. */
    private StubReply callForCar(StubRequest req, StubState state) {
        JsonObject task = state.find("carTasks", "taskId", req.param("TaskInfo", ""));
        if (task == null || !StubState.text(task, "customerId").equals(req.param("Userid", ""))) {
            return StubReply.fail(404, "任务不存在");
        }
        JsonObject car = state.find("nearCars", "carPlate", StubState.text(task, "carPlate"));
        if (car != null) {
            car.addProperty("state", "0".equals(StubState.text(task, "taskAttr")) ? 12 : 11);
        }
        JsonObject call = StubState.copy(task);
        call.addProperty("time", LocalDateTime.now().toString());
        state.insert("carCalls", call);
        return StubReply.ok(nullBean("操作成功"));
    }
}
