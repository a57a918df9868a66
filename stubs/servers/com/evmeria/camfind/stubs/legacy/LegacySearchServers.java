package com.evmeria.camfind.stubs.legacy;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stands in for the third-party services the older version searches after a keyword:
 * translation and its language list, book lookup (www.googleapis.com), related images
 * (api.cognitive.microsoft.com), shopping feeds (publisher.api.shopping.com,
 * sws.api.pricegrabber.com, *.shoppingapis.kelkoo.com, api.mercadolibre.com), the sponsored
 * listing (feed.validclick.com), movies (api.themoviedb.org), local places (api.yelp.com) and the
 * client's address (checkip.dyndns.com). Each one checks the stand-in key it is sent and answers
 * from LegacyData, searched by the words it was asked for, in the shape its parser reads. The
 * pictures it links to are drawn here (img.local).
 */
class LegacySearchServers {

    private static final String TRANSLATE_KEY = "local-translate-key";
    private static final String BING_KEY = "local-bing-key";
    private static final String EBAY_KEY = "local-ebay-key";
    private static final String MEDIA_KEY = "local-media-search-key";

    boolean handle(LegacyServers.Call call) throws IOException {
        String host = call.host;
        String path = call.path;
        if (host.equals("img.local")) {
            picture(call, path.substring(1).replace(".png", ""));
        } else if (host.equals("www.googleapis.com") && path.startsWith("/language/translate/v2")) {
            if (!call.param("key").equals(TRANSLATE_KEY)) {
                call.json(403, "{\"error\":{\"code\":403,\"message\":\"invalid key\"}}");
            } else if (path.equals("/language/translate/v2/languages")) {
                languages(call);
            } else {
                translate(call);
            }
        } else if (host.equals("www.googleapis.com") && path.equals("/books/v1/volumes")) {
            books(call);
        } else if (host.equals("api.cognitive.microsoft.com") && path.equals("/bing/v5.0/images/search")) {
            if (!call.header("Ocp-Apim-Subscription-Key").equals(BING_KEY)) {
                call.json(401, "{\"error\":\"invalid key\"}");
            } else {
                images(call);
            }
        } else if (host.equals("publisher.api.shopping.com")) {
            if (!call.param("apiKey").equals(EBAY_KEY)) {
                call.json(403, "{\"error\":\"invalid key\"}");
            } else {
                productFeed(call);
            }
        } else if (host.equals("sws.api.pricegrabber.com")) {
            priceFeed(call);
        } else if (host.endsWith(".shoppingapis.kelkoo.com")) {
            if (call.param("aid").isEmpty() || call.param("hash").isEmpty()) {
                call.json(403, "{\"error\":\"unsigned\"}");
            } else {
                offerFeed(call);
            }
        } else if (host.equals("api.mercadolibre.com")) {
            marketplace(call);
        } else if (host.equals("feed.validclick.com")) {
            listing(call);
        } else if (host.equals("api.themoviedb.org")) {
            if (!call.param("api_key").equals(MEDIA_KEY)) {
                call.json(401, "{\"status_message\":\"Invalid API key\"}");
            } else {
                movies(call);
            }
        } else if (host.equals("api.yelp.com") && path.equals("/v2/search")) {
            if (!call.header("Authorization").contains("oauth_signature=")) {
                call.json(400, "{\"error\":{\"id\":\"MISSING_PARAMETER\"}}");
            } else {
                places(call);
            }
        } else if (host.equals("checkip.dyndns.com")) {
            call.text("<html><head><title>Current IP Check</title></head><body>Current IP Address: "
                    + call.exchange.getRemoteAddress().getAddress().getHostAddress() + "</body></html>");
        } else {
            return false;
        }
        return true;
    }

    /** {"data":{"languages":[{"language","name"}]}}, the names in the target language. */
    private void languages(LegacyServers.Call call) throws IOException {
        Locale target = new Locale(call.param("target").isEmpty() ? "en" : call.param("target"));
        StringBuilder b = new StringBuilder();
        for (String code : LegacyData.LANGUAGES) {
            String name = new Locale(code).getDisplayLanguage(target);
            b.append(b.length() > 0 ? "," : "").append("{\"language\":").append(LegacyServers.q(code))
                    .append(",\"name\":").append(LegacyServers.q(Character.toUpperCase(name.charAt(0)) + name.substring(1)))
                    .append("}");
        }
        call.json(200, "{\"data\":{\"languages\":[" + b + "]}}");
    }

    /** Word by word from English; a word the data set lacks stays as it is. */
    private void translate(LegacyServers.Call call) throws IOException {
        int column = Arrays.asList(LegacyData.TRANSLATION_LANGUAGES).indexOf(call.param("target")) + 1;
        if (!call.param("source").equals("en") || column == 0) {
            call.json(400, "{\"error\":{\"code\":400,\"message\":\"Bad language pair\"}}");
            return;
        }
        StringBuilder out = new StringBuilder();
        for (String word : call.param("q").split(" ")) {
            String translated = word;
            for (String[] row : LegacyData.WORDS) {
                if (row[0].equalsIgnoreCase(word)) {
                    translated = row[column];
                }
            }
            out.append(out.length() > 0 ? " " : "").append(translated);
        }
        call.json(200, "{\"data\":{\"translations\":[{\"translatedText\":" + LegacyServers.q(out.toString()) + "}]}}");
    }

    private void books(LegacyServers.Call call) throws IOException {
        String isbn = call.param("q").replace("isbn", "").replace(":", "");
        StringBuilder b = new StringBuilder();
        for (String[] book : LegacyData.BOOKS) {
            if (book[0].equals(isbn)) {
                b.append(b.length() > 0 ? "," : "").append("{\"volumeInfo\":{\"title\":").append(LegacyServers.q(book[1]))
                        .append(",\"authors\":[").append(LegacyServers.q(book[2])).append("]}}");
            }
        }
        call.json(200, "{\"totalItems\":" + (b.length() > 0 ? 1 : 0) + (b.length() > 0 ? ",\"items\":[" + b + "]" : "") + "}");
    }

    private void images(LegacyServers.Call call) throws IOException {
        StringBuilder b = new StringBuilder();
        for (String[] image : matches(LegacyData.IMAGES, call.param("q"), 0, 1)) {
            String picture = call.url("img.local", "/" + image[3] + ".png");
            b.append(b.length() > 0 ? "," : "").append("{\"name\":").append(LegacyServers.q(image[0]))
                    .append(",\"thumbnailUrl\":").append(LegacyServers.q(picture))
                    .append(",\"contentUrl\":").append(LegacyServers.q(picture))
                    .append(",\"hostPageUrl\":").append(LegacyServers.q("https://" + image[2]))
                    .append(",\"hostPageDisplayUrl\":").append(LegacyServers.q(image[2])).append("}");
        }
        call.json(200, "{\"_type\":\"Images\",\"value\":[" + b + "]}");
    }

    /** Products with a 200x200 picture, a lowest price and an offers link (the EBayHandler shape). */
    private void productFeed(LegacyServers.Call call) throws IOException {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><GeneralSearchResponse><categories><category><items>");
        for (String[] p : matches(LegacyData.PRODUCTS, call.param("keyword"), 0, 1)) {
            b.append("<product><name>").append(LegacyServers.x(p[0])).append("</name><images>")
                    .append("<image width=\"100\" height=\"100\"><sourceURL>").append(LegacyServers.x(call.url("img.local", "/" + p[5] + ".png?s=100"))).append("</sourceURL></image>")
                    .append("<image width=\"200\" height=\"200\"><sourceURL>").append(LegacyServers.x(call.url("img.local", "/" + p[5] + ".png"))).append("</sourceURL></image>")
                    .append("</images><minPrice>").append(p[3]).append("</minPrice><productOffersURL>https://shop.example/offers/")
                    .append(slug(p[0])).append("</productOffersURL></product>");
        }
        call.xml(b.append("</items></category></categories></GeneralSearchResponse>").toString());
    }

    /** Each product with its offers, one per retailer (the PricegrabberHandler shape). */
    private void priceFeed(LegacyServers.Call call) throws IOException {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><document>");
        for (String[] p : matches(LegacyData.PRODUCTS, call.param("q"), 0, 1)) {
            b.append("<product><title>").append(LegacyServers.x(p[0])).append("</title><url>https://compare.example/")
                    .append(slug(p[0])).append("</url><image_medium>").append(LegacyServers.x(call.url("img.local", "/" + p[5] + ".png")))
                    .append("</image_medium><manufacturer>").append(LegacyServers.x(p[2])).append("</manufacturer>")
                    .append("<offer><retailer>").append(LegacyServers.x(p[4])).append("</retailer><price>").append(p[3])
                    .append("</price></offer></product>");
        }
        call.xml(b.append("</document>").toString());
    }

    /** Offers with title, link, picture, price, merchant and brand (the KelkooHandler shape). */
    private void offerFeed(LegacyServers.Call call) throws IOException {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ProductSearch>");
        for (String[] p : matches(LegacyData.PRODUCTS, call.param("query"), 0, 1)) {
            b.append("<Product><Offer><Title>").append(LegacyServers.x(p[0])).append("</Title><Url>https://offers.example/")
                    .append(slug(p[0])).append("</Url><Image><Url>").append(LegacyServers.x(call.url("img.local", "/" + p[5] + ".png")))
                    .append("</Url></Image><Price currency=\"EUR\"><Price>").append(p[3]).append("</Price><TotalPrice>")
                    .append(p[3]).append("</TotalPrice></Price><Merchant><Name>").append(LegacyServers.x(p[4]))
                    .append("</Name></Merchant><Brand>").append(LegacyServers.x(p[2])).append("</Brand></Offer></Product>");
        }
        call.xml(b.append("</ProductSearch>").toString());
    }

    private void marketplace(LegacyServers.Call call) throws IOException {
        StringBuilder b = new StringBuilder();
        for (String[] p : matches(LegacyData.PRODUCTS, call.param("q"), 0, 1)) {
            b.append(b.length() > 0 ? "," : "").append("{\"id\":").append(LegacyServers.q("MLA-" + slug(p[0])))
                    .append(",\"title\":").append(LegacyServers.q(p[0])).append(",\"price\":").append(p[3])
                    .append(",\"thumbnail\":").append(LegacyServers.q(call.url("img.local", "/" + p[5] + ".png")))
                    .append(",\"permalink\":").append(LegacyServers.q("https://market.example/" + slug(p[0]))).append("}");
        }
        call.json(200, "{\"query\":" + LegacyServers.q(call.param("q")) + ",\"results\":[" + b + "]}");
    }

    /** {"LISTING":[{RANK, TITLE, DESCRIPTION, SITEHOST, LINK (URL-encoded), ...}]}, at most maxcount. */
    private void listing(LegacyServers.Call call) throws IOException {
        int max = call.param("maxcount").isEmpty() ? 3 : Integer.parseInt(call.param("maxcount"));
        StringBuilder b = new StringBuilder();
        int rank = 0;
        for (String[] ad : matches(LegacyData.ADS, call.param("search"), 0, 1)) {
            if (rank == max) {
                break;
            }
            rank++;
            b.append(b.length() > 0 ? "," : "").append("{\"RANK\":").append(LegacyServers.q(String.valueOf(rank)))
                    .append(",\"VCWTAG\":").append(LegacyServers.q(call.param("affid")))
                    .append(",\"TITLE\":").append(LegacyServers.q(ad[0]))
                    .append(",\"DESCRIPTION\":").append(LegacyServers.q(ad[2]))
                    .append(",\"SITEHOST\":").append(LegacyServers.q(ad[3]))
                    .append(",\"LINK\":").append(LegacyServers.q(LegacyServers.encode("https://" + ad[3] + "/")))
                    .append(",\"ID1\":").append(LegacyServers.q(String.valueOf(rank))).append("}");
        }
        call.json(200, "{\"LISTING\":[" + b + "]}");
    }

    private void movies(LegacyServers.Call call) throws IOException {
        String path = call.path;
        if (path.equals("/3/configuration")) {
            call.json(200, "{\"images\":{\"base_url\":" + LegacyServers.q(call.url("img.local", "/")) + ",\"poster_sizes\":[\"w185\"]}}");
        } else if (path.equals("/3/search/movie")) {
            StringBuilder b = new StringBuilder();
            List<String[]> found = matches(LegacyData.MOVIES, call.param("query"), 1, 2);
            for (String[] m : found) {
                b.append(b.length() > 0 ? "," : "").append("{\"id\":").append(m[0])
                        .append(",\"title\":").append(LegacyServers.q(m[1]))
                        .append(",\"original_title\":").append(LegacyServers.q(m[1]))
                        .append(",\"release_date\":").append(LegacyServers.q(m[3]))
                        .append(",\"vote_average\":").append(m[4]).append(",\"vote_count\":").append(m[5])
                        .append(",\"poster_path\":").append(LegacyServers.q("/" + m[0] + ".png")).append("}");
            }
            call.json(200, "{\"page\":1,\"results\":[" + b + "],\"total_results\":" + found.size() + ",\"total_pages\":1}");
        } else if (path.startsWith("/3/movie/") && path.endsWith("/trailers")) {
            String id = path.substring("/3/movie/".length(), path.length() - "/trailers".length());
            StringBuilder b = new StringBuilder(), quicktime = new StringBuilder();
            for (String[] m : LegacyData.MOVIES) {
                if (m[0].equals(id)) {
                    b.append("{\"name\":\"Trailer\",\"size\":\"HD\",\"source\":").append(LegacyServers.q(m[6]))
                            .append(",\"type\":\"Trailer\"}");
                    quicktime.append("{\"name\":\"Trailer\",\"sources\":[{\"size\":\"480p\",\"source\":")
                            .append(LegacyServers.q("http://trailers.example/" + m[6] + "_480p.mov")).append("}]}");
                }
            }
            call.json(b.length() > 0 ? 200 : 404, "{\"id\":" + LegacyServers.q(id) + ",\"quicktime\":[" + quicktime + "],\"youtube\":[" + b + "]}");
        } else {
            call.json(404, "{\"status_message\":\"The resource you requested could not be found.\"}");
        }
    }

    /** Places for the term, nearest first, with their distance in metres from "ll". */
    private void places(LegacyServers.Call call) throws IOException {
        String[] ll = call.param("ll").split(",");
        double lat = ll.length > 1 ? Double.parseDouble(ll[0]) : 0, lon = ll.length > 1 ? Double.parseDouble(ll[1]) : 0;
        List<Double> distances = new ArrayList<Double>();
        List<String> businesses = new ArrayList<String>();
        for (String[] p : matches(LegacyData.PLACES, call.param("term"), 1, 2)) {
            double distance = metres(lat, lon, Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            String picture = call.url("img.local", "/" + p[10] + ".png");
            String stars = call.url("img.local", "/yellow.png?stars=" + p[5]);
            int at = 0;
            while (at < distances.size() && distances.get(at) <= distance) {
                at++;
            }
            distances.add(at, distance);
            businesses.add(at, "{\"id\":" + LegacyServers.q(p[0])
                    + ",\"name\":" + LegacyServers.q(p[1]) + ",\"is_claimed\":\"true\",\"is_closed\":\"false\""
                    + ",\"distance\":" + String.format(Locale.US, "%.1f", distance)
                    + ",\"rating\":" + p[5] + ",\"review_count\":" + p[6]
                    + ",\"url\":" + LegacyServers.q("https://places.example/biz/" + p[0])
                    + ",\"mobile_url\":" + LegacyServers.q("https://m.places.example/biz/" + p[0])
                    + ",\"image_url\":" + LegacyServers.q(picture) + ",\"snippet_image_url\":" + LegacyServers.q(picture)
                    + ",\"rating_img_url\":" + LegacyServers.q(stars) + ",\"rating_img_url_small\":" + LegacyServers.q(stars)
                    + ",\"rating_img_url_large\":" + LegacyServers.q(stars)
                    + ",\"snippet_text\":" + LegacyServers.q(p[1] + ": " + p[2])
                    + ",\"display_phone\":" + LegacyServers.q(p[7])
                    + ",\"location\":{\"city\":" + LegacyServers.q(p[9]) + ",\"address\":[" + LegacyServers.q(p[8]) + "]"
                    + ",\"coordinate\":{\"latitude\":" + p[3] + ",\"longitude\":" + p[4] + "}}}");
        }
        StringBuilder b = new StringBuilder();
        for (String business : businesses) {
            b.append(b.length() > 0 ? "," : "").append(business);
        }
        call.json(200, "{\"businesses\":[" + b + "],\"total\":" + businesses.size()
                + ",\"region\":{\"span\":{\"latitude_delta\":0.01,\"longitude_delta\":0.01},\"center\":{\"latitude\":"
                + lat + ",\"longitude\":" + lon + "}}}");
    }

    /** A 64x64 PNG in one of LegacyBackend's colours. */
    private void picture(LegacyServers.Call call, String colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int index = Arrays.asList("black", "white", "gray", "red", "orange", "yellow", "green", "blue", "purple", "pink", "brown")
                .indexOf(colour);
        Color fill = index < 0 ? Color.GRAY : new Color(new int[]{0x000000, 0xffffff, 0x808080, 0xdc1e1e, 0xff8c00, 0xf0dc1e,
                0x28a03c, 0x1e50dc, 0x8232aa, 0xfa96be, 0x825028}[index]);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, fill.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        call.bytes("image/png", out.toByteArray());
    }

    /**
     * The rows whose name (column nameColumn) or tags (column tagColumn) share a word with the
     * query; "shoes" also finds "shoe".
     */
    private static List<String[]> matches(String[][] rows, String query, int nameColumn, int tagColumn) {
        Set<String> words = words(query);
        List<String[]> found = new ArrayList<String[]>();
        for (String[] row : rows) {
            Set<String> rowWords = words(row[nameColumn] + " " + row[tagColumn]);
            rowWords.retainAll(words);
            if (!rowWords.isEmpty()) {
                found.add(row);
            }
        }
        return found;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<String>();
        for (String word : text.toLowerCase(Locale.US).split("[^\\p{L}0-9]+")) {
            if (!word.isEmpty()) {
                words.add(word);
                if (word.length() > 3 && word.endsWith("s")) {
                    words.add(word.substring(0, word.length() - 1));
                }
            }
        }
        return words;
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
