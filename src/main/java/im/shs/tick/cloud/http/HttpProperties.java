/*
 * Holds HTTP client settings bound from the tick.config.http prefix, each with a default used when
 * no property is set. It covers connection pool size, connection lifetime with its time unit,
 * connection timeout, redirect following, disabling SSL validation and a log level. Getters and
 * setters only store and return values; nothing here checks ranges or nulls.
 */
package im.shs.tick.cloud.http;

import im.shs.tick.core.LogLevel;

import java.util.concurrent.TimeUnit;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("tick.config.http")
public class HttpProperties {

    /**
     * Defaults to 200 connections.
     */
    private int maxConnections = 200;

    /**
     * The number carries no unit of its own; timeUnit supplies it, and with the default SECONDS
     * the 900 here is fifteen minutes.
     */
    private long timeToLive = 900;

    private TimeUnit timeUnit = TimeUnit.SECONDS;

    private int connectionTimeout = 2000;

    private boolean followRedirects = true;

    /**
     * Defaults to false, keeping SSL validation on unless explicitly configured.
     */
    private boolean disableSslValidation = false;

    /**
     * Defaults to NONE.
     */
    private LogLevel level = LogLevel.NONE;

    public int getMaxConnections() {
        return maxConnections;
    }

    public long getTimeToLive() {
        return timeToLive;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isDisableSslValidation() {
        return disableSslValidation;
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setMaxConnections(final int maxConnections) {
        this.maxConnections = maxConnections;
    }

    public void setTimeToLive(final long timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void setTimeUnit(final TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setConnectionTimeout(final int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setFollowRedirects(final boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public void setDisableSslValidation(final boolean disableSslValidation) {
        this.disableSslValidation = disableSslValidation;
    }

    public void setLevel(final LogLevel level) {
        this.level = level;
    }
}
