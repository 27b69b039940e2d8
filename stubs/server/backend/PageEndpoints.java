// Stand-in for the app's backend, written for this project: the pages the app opens in its web views, as plain HTML -
// the other apps to download (applyApp) and a lucky lot (getsmg) - from stubs/server/pages.txt. The apps' APKs, the
// ad page and the banner images are files of stubs/server/web.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class PageEndpoints {

    /** An app of the other-functions page: its APK is served at http://files.example/apps/PACKAGE.apk. */
    static final class App {
        String worksType, packageName, name, text;
    }

    private final List<App> apps = new ArrayList<>();
    /** The lots getsmg draws from: {name, text}. */
    private final List<String[]> lots = new ArrayList<>();
    private final Random random = new Random();

    PageEndpoints(BackendServer server) {
        load("stubs/server/pages.txt");
        server.onPage("applyApp", this::otherApps);
        server.onPage("getsmg", this::lot);
    }

    private void load(String file) {
        for (String[] f : BackendServer.records(file, "pages data")) {
            switch (f[0]) {
                case "app": {
                    App a = new App();
                    a.worksType = f[1];
                    a.packageName = f[2];
                    a.name = f[3];
                    a.text = f[4];
                    apps.add(a);
                    break;
                }
                case "lot":
                    lots.add(new String[] {f[1], f[2]});
                    break;
                default:
                    throw new IllegalStateException("pages data: unknown line " + String.join("\t", f));
            }
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head>\n<body>\n<h1>"
                + title + "</h1>\n" + body + "</body></html>\n";
    }

    /**
     * worksType, type (android), packagename (the asking app) → a page of the apps of that works type but the asking
     * one, each with a link to its APK; for another type none (only APKs are served).
     */
    private String otherApps(Map<String, String> p) {
        StringBuilder list = new StringBuilder();
        for (App a : apps) {
            if (!"android".equals(p.get("type")) || !a.worksType.equals(p.get("worksType"))
                    || a.packageName.equals(p.get("packagename"))) continue;
            list.append("<li><a href=\"http://files.example/apps/").append(a.packageName).append(".apk\">")
                    .append(a.name).append("</a> ").append(a.text).append("</li>\n");
        }
        return page("其他功能", list.length() == 0 ? "<p>暂无应用</p>\n" : "<ul>\n" + list + "</ul>\n");
    }

    /** no params → a page of one lot drawn at random */
    private String lot(Map<String, String> p) {
        String[] lot = lots.get(random.nextInt(lots.size()));
        return page("幸运签", "<h2>" + lot[0] + "</h2>\n<p>" + lot[1] + "</p>\n");
    }
}
