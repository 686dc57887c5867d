// Stand-in for the in-house helper library's list callback (not served); not the real library.
package app.base.common.callback;

import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

import java.util.List;

/** Receives a page of scenic spots or the country list from NetReqManager. */
public interface DataCallback {
    void onScenicSpots(List<ScenicSpotVO> vos);

    void onCountries(List<CountryVO> vos);
}
