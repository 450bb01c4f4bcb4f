/*
 * A single callback that receives the list of school shuttle bus lines once they are loaded.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusLine;

import java.util.List;

public interface AllRoutesContract extends BaseContract {

    void returnAllShuttleBusLine(List<SchoolShuttleBusLine> shuttleBusLines);
}
