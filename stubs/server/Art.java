// Stand-in for the app's HTTP backend, which can't be had here: placeholder art it serves for items and
// users that have none (one solid colour each), written as PNG without any imaging library.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Art {

    private Art() {
    }

    /** The colour of the picture a user has until they set their own. */
    static final int DEFAULT_ICON = 0xFF9E9E9E;

    /** The seed's picture fields that may hold a colour. */
    private static final String[] PICTURE_FIELDS = {"gift_img", "gift_small_img", "face_icon", "mic_face_img_url", "icon_url",
            "image", "room_icon", "banner_url", "img", "des_img", "default_image", "img_url"};

    /** Once the server listens: each seed gift's, room face's, user's, country's, room's, banner's, store item's,
     *  bottle topic's and first-recharge gift's picture field that holds a colour ("#RRGGBB") becomes the address
     *  of a PNG of that colour, served under /art/; new accounts get the default picture's address, and a seed
     *  user without a country picture gets their country's. */
    static void paintSeed(BackendServer server) {
        Store store = server.store();
        store.defaultIcon = ShopApi.art(server, DEFAULT_ICON, "png");
        JSONArray entries = new JSONArray();
        entries.addAll(store.gifts);
        entries.addAll(store.users.values());
        entries.addAll(store.countries);
        entries.addAll(store.rooms);
        entries.addAll(store.storeItems);
        entries.addAll(store.bottleTopics);
        for (String faces : new String[]{"mic_faces", "magic_faces"}) {
            if (store.room.getJSONArray(faces) != null) {
                entries.addAll(store.room.getJSONArray(faces));
            }
        }
        JSONObject activity = store.home.getJSONObject("activity");
        for (String banners : new String[]{"banner_list", "room_activity", "room_active_list_2"}) {
            if (activity != null && activity.getJSONArray(banners) != null) {
                entries.addAll(activity.getJSONArray(banners));
            }
        }
        JSONObject firstPay = store.home.getJSONObject("first_pay");
        if (firstPay != null && firstPay.getJSONArray("giftModels") != null) {
            entries.addAll(firstPay.getJSONArray("giftModels"));
        }
        for (Object o : entries) {
            JSONObject entry = (JSONObject) o;
            for (String field : PICTURE_FIELDS) {
                String colour = entry.getString(field);
                if (colour != null && colour.startsWith("#")) {
                    entry.put(field, ShopApi.art(server, 0xFF000000 | Integer.parseInt(colour.substring(1), 16), "png"));
                }
            }
        }
        for (JSONObject user : store.users.values()) {
            JSONObject country = store.country(user.getString("country"));
            if (country != null && (user.getString("country_img") == null || user.getString("country_img").isEmpty())) {
                user.put("country_img", country.getString("image"));
            }
        }
    }

    /** An 8x8 PNG of one ARGB colour. */
    static byte[] solidPng(int argb) {
        int size = 8;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write((argb >> 16) & 0xff);
                raw.write((argb >> 8) & 0xff);
                raw.write(argb & 0xff);
                raw.write((argb >>> 24) & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(size).putInt(size).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
