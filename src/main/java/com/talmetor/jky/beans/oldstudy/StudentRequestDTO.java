/*
 * Adds no members of its own and reuses every CourseScheduleDTO field and accessor under another
 * type name.
 */
package com.talmetor.jky.beans.oldstudy;

public class StudentRequestDTO  extends CourseScheduleDTO{

}
