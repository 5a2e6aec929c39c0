/*
 * Declares a Firebase messaging service with no overrides, so it keeps the default handling.
 */
package com.dallatra.mobilenumbertraker;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

}
