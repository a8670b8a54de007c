/*
 * A data-free event that ApiClient posts once for each token the backend refuses.
 */
package app.common.core.event

class LoginExpiredEvent
