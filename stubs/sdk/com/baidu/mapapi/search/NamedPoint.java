// Stand-in for the Baidu map search SDK, written for this project: the named points that searches
// answer from. They are read once from the file that the system property baidu.points.file names
// (default stubs/sdk/baidu-points.txt, relative to the working directory). One point a line:
// name|city|district|address|latitude|longitude (degrees); blank lines and lines starting with #
// are skipped.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class NamedPoint {
    private static List<NamedPoint> all;

    final String name;
    final String city;
    final String district;
    final String address;
    final GeoPoint point;

    private NamedPoint(String[] f) {
        name = f[0].trim();
        city = f[1].trim();
        district = f[2].trim();
        address = f[3].trim();
        point = new GeoPoint((int) Math.round(Double.parseDouble(f[4].trim()) * 1E6),
                (int) Math.round(Double.parseDouble(f[5].trim()) * 1E6));
    }

    static synchronized List<NamedPoint> all() {
        if (all == null) {
            all = new ArrayList<NamedPoint>();
            String file = System.getProperty("baidu.points.file", "stubs/sdk/baidu-points.txt");
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().length() > 0 && !line.startsWith("#")) {
                        all.add(new NamedPoint(line.split("\\|")));
                    }
                }
            } catch (IOException e) {
                System.err.println("baidu stand-in: cannot read points from " + file + ": " + e);
            }
        }
        return all;
    }

    /** No city given matches every city; "广州市" and "广州" are the same city. */
    boolean inCity(String wanted) {
        return wanted == null || wanted.trim().length() == 0 || bare(wanted).equals(bare(city));
    }

    private static String bare(String city) {
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    MKPoiInfo toPoi() {
        MKPoiInfo poi = new MKPoiInfo();
        poi.name = name;
        poi.address = address;
        poi.city = city;
        poi.pt = point;
        return poi;
    }

    /** Great-circle distance in metres. */
    static double distance(GeoPoint a, GeoPoint b) {
        double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6);
        double lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
