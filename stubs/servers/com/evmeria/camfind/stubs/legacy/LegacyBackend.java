/*
 * Unlike the CloudSight service it answers for, this server does no work between polls: a photo's
 * description or skip reason is settled when the upload arrives, and only how many times the photo
 * has been polled decides what a poll returns, however long after the upload the poll comes.
 */
package com.evmeria.camfind.stubs.legacy;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.evmeria.camfind.stubs.servers.Recognition;

/**
 * Stands in for the older version's own backend: image recognition requests and their responses
 * (api.cloudsight.ai/api/..., and the partial responses of api.visualsearch.example), the public
 * stream of recent and popular images, likes, favorites and deletion (api.appvendor.example).
 * Every call must carry the stand-in consumer's OAuth 1.0 signature. What an upload sends is
 * kept in memory; its keywords are computed from the photo: its main colour and the shape of what
 * stands out from the background ("red circle").
 */
public class LegacyBackend {

    /** One uploaded photo and what the stream counts for it. */
    public static class Image {
        public final String token;
        final byte[] data;
        final boolean isPrivate;
        public final Map<String, String> fields;
        final String name;
        final String skipReason;
        int polls;
        int likes;
        int favorites;

        Image(String token, byte[] data, Map<String, String> fields) {
            this.token = token;
            this.data = data;
            this.fields = fields;
            this.isPrivate = !"false".equals(fields.get("image_request[private]"));
            BufferedImage image = null;
            try {
                image = ImageIO.read(new ByteArrayInputStream(data));
            } catch (IOException ignored) {
            }
            // Named the way the main version's recognition server names a photo: "colour shape".
            String computed = image == null || dark(image) ? null : Recognition.describe(image);
            // A photo ImageIO cannot decode is skipped with the reason "blurry" here, though
            // nothing checks its sharpness; CloudSight gives that reason for a photo too blurred
            // to tell what it shows.
            this.skipReason = image == null ? "blurry" : computed == null ? "dark" : null;
            this.name = computed;
        }
    }

    private final List<Image> images = Collections.synchronizedList(new ArrayList<Image>());

    List<Image> images() {
        synchronized (images) {
            return new ArrayList<Image>(images);
        }
    }

    boolean handle(LegacyServers.Call call) throws IOException {
        boolean recognition = call.host.equals("api.cloudsight.ai") && call.path.startsWith("/api/");
        boolean partial = call.host.equals("api.visualsearch.example") && call.path.startsWith("/image_responses/");
        boolean stream = call.host.equals("api.appvendor.example");
        if (!recognition && !partial && !stream) {
            return false;
        }
        if (recognition && call.path.startsWith("/api/images/")) {
            Image image = find(call.path.substring("/api/images/".length()).replace(".jpg", ""));
            if (image == null) {
                call.json(404, "{\"error\":\"not found\"}");
            } else {
                call.bytes("image/jpeg", image.data);
            }
            return true;
        }
        if (!call.signedByConsumer()) {
            call.json(401, "{\"error\":\"unauthorized\"}");
            return true;
        }
        String[] segments = call.path.substring(1).split("/");
        if (recognition && call.method.equals("POST") && call.path.equals("/api/image_requests")) {
            upload(call);
        } else if (recognition && call.method.equals("GET") && segments.length == 3 && segments[1].equals("image_responses")) {
            respond(call, find(segments[2]), false);
        } else if (partial && call.method.equals("GET")) {
            respond(call, find(segments[1]), true);
        } else if (partial && call.method.equals("DELETE")) {
            delete(call, segments[1]);
        } else if (stream && call.method.equals("GET") && call.path.equals("/image_responses/recent")) {
            List<Image> recent = publicImages();
            Collections.reverse(recent);
            call.json(200, "{\"recent_images\":" + items(call, recent) + "}");
        } else if (stream && call.method.equals("GET") && call.path.equals("/image_requests/popular")) {
            List<Image> popular = publicImages();
            Collections.sort(popular, new Comparator<Image>() {
                @Override
                public int compare(Image a, Image b) {
                    return (b.likes + b.favorites) - (a.likes + a.favorites);
                }
            });
            call.json(200, "{\"popular\":" + items(call, popular) + "}");
        } else if (stream && segments.length == 3 && segments[0].equals("image_requests")
                && (segments[2].equals("likes") || segments[2].equals("favorites"))) {
            count(call, find(segments[1]), segments[2].equals("likes"));
        } else if (stream && call.method.equals("DELETE") && segments.length == 2 && segments[0].equals("image_requests")) {
            delete(call, segments[1]);
        } else {
            call.json(404, "{\"error\":\"not found\"}");
        }
        return true;
    }

    /** image_request[...] fields and the image file of a multipart upload. */
    private void upload(LegacyServers.Call call) throws IOException {
        String type = call.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            call.json(400, "{\"error\":\"multipart expected\"}");
            return;
        }
        byte[] boundary = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body();
        Map<String, String> fields = new LinkedHashMap<String, String>();
        byte[] file = null;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int partStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            if (headers.contains("filename=")) {
                file = content;
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        if (file == null || file.length == 0) {
            call.json(422, "{\"error\":{\"image\":[\"can't be blank\"]}}");
            return;
        }
        Image image = new Image(UUID.randomUUID().toString().replace("-", "").substring(0, 22), file, fields);
        images.add(image);
        call.json(200, "{\"token\":" + LegacyServers.q(image.token) + ",\"url\":" + LegacyServers.q(imageUrl(call, image))
                + ",\"status\":\"not completed\"}");
    }

    /**
     * The first poll finds the photo still being looked at ("not completed", or, for partial
     * responses, "in progress" with its colour alone); later ones give the result.
     */
    private void respond(LegacyServers.Call call, Image image, boolean partial) throws IOException {
        if (image == null) {
            call.json(404, "{\"status\":\"not found\"}");
            return;
        }
        int poll = image.polls++;
        String token = ",\"token\":" + LegacyServers.q(image.token) + ",\"url\":" + LegacyServers.q(imageUrl(call, image));
        if (poll == 0 && (!partial || image.name == null)) {
            call.json(200, "{\"status\":\"not completed\"" + token + "}");
        } else if (image.name == null) {
            call.json(200, "{\"status\":\"skipped\",\"reason\":" + LegacyServers.q(image.skipReason) + token + "}");
        } else if (poll == 0) {
            call.json(200, "{\"status\":\"in progress\",\"name\":" + LegacyServers.q(image.name.split(" ")[0]) + token + "}");
        } else {
            call.json(200, "{\"status\":\"completed\",\"name\":" + LegacyServers.q(image.name) + token + "}");
        }
    }

    private void count(LegacyServers.Call call, Image image, boolean likes) throws IOException {
        if (image == null) {
            call.json(404, "{\"error\":\"not found\"}");
            return;
        }
        int change = call.method.equals("POST") ? 1 : call.method.equals("DELETE") ? -1 : 0;
        synchronized (image) {
            if (likes) {
                image.likes = Math.max(0, image.likes + change);
            } else {
                image.favorites = Math.max(0, image.favorites + change);
            }
        }
        call.json(200, item(call, image));
    }

    private void delete(LegacyServers.Call call, String token) throws IOException {
        Image image = find(token);
        if (image == null) {
            call.json(404, "{\"error\":\"not found\"}");
        } else {
            images.remove(image);
            call.json(200, "{\"status\":\"deleted\",\"token\":" + LegacyServers.q(token) + "}");
        }
    }

    private Image find(String token) {
        synchronized (images) {
            for (Image image : images) {
                if (image.token.equals(token)) {
                    return image;
                }
            }
        }
        return null;
    }

    private List<Image> publicImages() {
        List<Image> list = new ArrayList<Image>();
        for (Image image : images()) {
            if (!image.isPrivate && image.name != null) {
                list.add(image);
            }
        }
        return list;
    }

    private String items(LegacyServers.Call call, List<Image> list) {
        StringBuilder b = new StringBuilder("[");
        for (Image image : list) {
            b.append(b.length() > 1 ? "," : "").append(item(call, image));
        }
        return b.append("]").toString();
    }

    private String item(LegacyServers.Call call, Image image) {
        return "{\"t\":" + LegacyServers.q(image.token) + ",\"url\":" + LegacyServers.q(imageUrl(call, image))
                + ",\"name\":" + LegacyServers.q(image.name == null ? "" : image.name)
                + ",\"likes\":" + image.likes + ",\"favorites\":" + image.favorites + "}";
    }

    private String imageUrl(LegacyServers.Call call, Image image) {
        return call.url("api.cloudsight.ai", "/api/images/" + image.token + ".jpg");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * A photo too dark to tell anything in (mean brightness under 30 of 255, on a sample of at most
     * 100 x 100 points), which the old backend skips as "dark".
     */
    static boolean dark(BufferedImage image) {
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 100);
        int w = image.getWidth() / step;
        int h = image.getHeight() / step;
        long brightness = 0;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int rgb = image.getRGB(x * step, y * step);
                brightness += (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3;
            }
        }
        return brightness / (w * h) < 30;
    }
}
