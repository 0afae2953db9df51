// Stand-in for the association's backend server: the small HTML pages the app opens under its base url, and
// plain placeholder PNG images for the picture urls the data names.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

final class Pages {
    private Pages() {
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Text of possibly-HTML user input: tags dropped, then escaped. */
    static String text(String s) {
        return esc(s == null ? "" : s.replaceAll("<[^>]*>", " ").trim());
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}"
                + "h1{font-size:20px}.meta{color:#888;font-size:13px}img,video{max-width:100%}"
                + ".box{background:#f2f6ff;padding:12px;border-radius:6px;margin:12px 0}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String paragraphs(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String l : lines) {
            sb.append("<p>").append(esc(l)).append("</p>");
        }
        return sb.toString();
    }

    /** A solid-colour PNG whose colour follows the name, so different pictures look different. */
    static byte[] png(String name) {
        int h = name.hashCode();
        float hue = ((h >>> 8) % 360) / 360f;
        Color c = Color.getHSBColor(hue, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Duration in whole seconds from an MP4's movie header ("mvhd" box); 0 when it has none. */
    static int mp4Seconds(byte[] b) {
        for (int i = 4; i + 32 < b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                int v = b[i + 4];
                long scale;
                long dur;
                if (v == 1) {
                    scale = u32(b, i + 24);
                    dur = (u32(b, i + 28) << 32) | u32(b, i + 32);
                } else {
                    scale = u32(b, i + 16);
                    dur = u32(b, i + 20);
                }
                return scale <= 0 ? 0 : (int) (dur / scale);
            }
        }
        return 0;
    }

    private static long u32(byte[] b, int o) {
        if (o + 4 > b.length) {
            return 0;
        }
        return ((b[o] & 0xffL) << 24) | ((b[o + 1] & 0xffL) << 16) | ((b[o + 2] & 0xffL) << 8) | (b[o + 3] & 0xffL);
    }
}
