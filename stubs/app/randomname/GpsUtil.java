// Stand-in for the in-house helper library's GPS helper (not served); not the real library.
package app.randomname;

import android.content.Context;
import android.location.LocationManager;

import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

public class GpsUtil {
    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The first n items (all of them when there are fewer), as a new list. */
    public static List<ScenicSpotVO> limit(List<ScenicSpotVO> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }
}
