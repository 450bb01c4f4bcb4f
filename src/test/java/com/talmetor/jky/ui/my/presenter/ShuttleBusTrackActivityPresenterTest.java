package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.bus_track.BusLineDetallBean;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.beans.bus_track.StationAttentionBean;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.ShuttleBusTrackActivityContract;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Y11: the school's stations come nearest first from where the user stands, and a station the user
 * follows is in the followed list afterwards.
 */
public class ShuttleBusTrackActivityPresenterTest extends AppTestBase {

    private final Track track = new Track();
    private final ShuttleBusTrackActivityPresenter presenter = new ShuttleBusTrackActivityPresenter();

    @Before
    public void bind() {
        loginSeedUser();
        presenter.setVM(track);
    }

    @Test
    public void stationsComeNearestFirstAndAFollowedStationIsListed() {
        // standing at 中关村
        presenter.getNearestShuttleBusStations(SEED_TOKEN, "116.3160", "39.9830");
        idle();
        assertEquals("中关村站", track.stations.get(0).getName());
        assertEquals("2号线", track.stations.get(0).getLineName());
        assertEquals(3, track.stations.size());

        presenter.queryStationAttention("12", SEED_USER_ID);
        idle();
        assertEquals(0, track.followed.size());

        presenter.saveStationAttention(SEED_TOKEN, "12", "五道口站");
        idle();
        presenter.queryStationAttention("12", SEED_USER_ID);
        idle();
        assertEquals(1, track.followed.size());
        presenter.queryStationAttention("11", SEED_USER_ID);
        idle();
        assertEquals(0, track.followed.size());
    }

    private static class Track implements ShuttleBusTrackActivityContract {
        List<SchoolShuttleBusStation> stations;
        List<StationAttentionBean> followed;

        @Override
        public void returnsaveStationAttention(NullBean nullBean) {
        }

        @Override
        public void returnStationAttentionBean(List<StationAttentionBean> list) {
            followed = list;
        }

        @Override
        public void returnNearestShuttleBusStations(List<SchoolShuttleBusStation> schoolShuttleBusStations) {
            stations = schoolShuttleBusStations;
        }

        @Override
        public void returnBusLineDetallBeans(List<BusLineDetallBean> busLineDetallBeans) {
        }

        @Override
        public void showErrorTip(ErrorType errorType, int code, String msg) {
        }
    }
}
