// Stand-in for Sendbird Chat's BaseMessageCreateParams (SDK not served): the base of a message's send parameters.
package com.sendbird.android.params

abstract class BaseMessageCreateParams
