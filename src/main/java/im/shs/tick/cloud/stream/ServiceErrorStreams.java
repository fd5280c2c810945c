/*
 * Spring Cloud Stream binding interface declaring one inbound subscribable channel and one
 * outbound message channel, named service-error-in and service-error-out.
 */
package im.shs.tick.cloud.stream;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.SubscribableChannel;

public interface ServiceErrorStreams {

    /**
     * Inbound channel name, paired with subscribableChannel.
     */
    String INPUT = "service-error-in";

    /**
     * Outbound channel name, paired with messageChannel.
     */
    String OUTPUT = "service-error-out";

    @Input(INPUT)
    SubscribableChannel subscribableChannel();

    @Output(OUTPUT)
    MessageChannel messageChannel();

}
