// A small stand-in for the RongIM SDK (io.rong.*), which can't be had here: the base of status
// message types, which are neither stored nor counted.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class StatusMessage extends MessageContent {
    protected StatusMessage() {}
}
