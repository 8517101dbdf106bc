// Part of the Salesforce Marketing Cloud SDK stand-in (see SFMCSdk.kt): Java, as the app reads
// its values both as properties and through getters.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

/**
 * Holds the push token, the push switch and the contact key in memory only; commit() copies the
 * editor's key, null if none was set, and always returns true.
 */
public class PushModuleInterface {
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public static class PushMessageManager {
        private String pushToken;
        private boolean pushEnabled;

        public String getPushToken() {
            return pushToken;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }

        public boolean isPushEnabled() {
            return pushEnabled;
        }

        public void enablePush() {
            pushEnabled = true;
        }

        public void disablePush() {
            pushEnabled = false;
        }
    }

    public static class RegistrationManager {
        private String contactKey;

        public String getContactKey() {
            return contactKey;
        }

        public Editor edit() {
            return new Editor();
        }

        public class Editor {
            private String newContactKey;

            public Editor setContactKey(String contactKey) {
                newContactKey = contactKey;
                return this;
            }

            public boolean commit() {
                contactKey = newContactKey;
                return true;
            }
        }
    }
}
