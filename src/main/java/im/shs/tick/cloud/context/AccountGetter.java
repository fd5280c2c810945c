/*
 * Supplies the current account value, or null when none is available.
 */
package im.shs.tick.cloud.context;

import org.springframework.lang.Nullable;

public interface AccountGetter {

    @Nullable
    String get();
}
