/*
 * Holds settings bound from the tick.config.context.headers prefix: the name of the header
 * carrying the account, plus a list named allowed.
 */
package im.shs.tick.cloud.context;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("tick.config.context.headers")
public class HeadersProperties {

    /**
     * Defaults to x-tick-account when no property overrides it.
     */
    private String accountHeaderName = "x-tick-account";

    /**
     * Starts empty rather than null, so readers can iterate it when nothing is configured; the
     * setter stores whatever list it is given.
     */
    private List<String> allowed = new ArrayList<>();

    public String getAccountHeaderName() {
        return accountHeaderName;
    }

    public List<String> getAllowed() {
        return allowed;
    }

    public void setAccountHeaderName(final String accountHeaderName) {
        this.accountHeaderName = accountHeaderName;
    }

    public void setAllowed(final List<String> allowed) {
        this.allowed = allowed;
    }
}
