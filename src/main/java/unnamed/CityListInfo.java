/*
 * Parses status and region list; hasData is true only when at least one region was parsed, and a
 * missing CityList key gives an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地区列表（省、市或区），选择地区页的数据
 */
public class CityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public boolean hasData;
	public ArrayList cities = new ArrayList();

	public CityListInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		if (ob.has("CityList")) {
			JsonArray arr = ob.getJsonArray("CityList");
			for (int i = 0; i < arr.values.size(); i++) {
				cities.add(new CityItem(arr.getJsonObject(i)));
			}
		}
		hasData = cities.size() > 0;
	}
}
