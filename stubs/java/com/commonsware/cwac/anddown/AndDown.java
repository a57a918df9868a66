// Stand-in for CWAC AndDown (com.commonsware.cwac.anddown, not served here; the real one wraps
// the native hoedown library): converts markdown to HTML, here with commonmark.
package com.commonsware.cwac.anddown;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {

    public String markdownToHtml(String raw) {
        return HtmlRenderer.builder().build().render(Parser.builder().build().parse(raw));
    }
}
