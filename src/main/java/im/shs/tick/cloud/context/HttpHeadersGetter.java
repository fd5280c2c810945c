/*
 * Supplies the current HTTP headers, or null when none are available.
 */
package im.shs.tick.cloud.context;

import org.springframework.http.HttpHeaders;
import org.springframework.lang.Nullable;

public interface HttpHeadersGetter {

    @Nullable
    HttpHeaders get();
}
