/*
 * Looks up entries in the assistant list held by the login manager singleton, either by state or
 * by id. Each lookup scans the list in order and returns the first match, or null when there is no
 * match.
 */
package app.dialog;

import com.dalnora.pack.fragment.answer.entry.AssistantEntry;

import login.UserLoginManager;

public class AssistantEntryFinder {
    /**
     * Returns the first entry in assistantEntries with state 2. Returns null when the list is null
     * or no entry matches.
     */
    public static AssistantEntry getActiveAssistant() {
        if (UserLoginManager.getInstance().assistantEntries == null) return null;
        for (int i = 0; i < UserLoginManager.getInstance().assistantEntries.size(); i++) {
            AssistantEntry assistantEntry = UserLoginManager.getInstance().assistantEntries.get(i);
            if (assistantEntry.getState() == 2) {
                return assistantEntry;
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getActiveAssistant but matches on id. If ids repeat, the earliest
     * entry wins; a null list or no match gives null.
     */
    public static AssistantEntry getAssistantById(int id) {
        if (UserLoginManager.getInstance().assistantEntries == null) return null;
        for (int i = 0; i < UserLoginManager.getInstance().assistantEntries.size(); i++) {
            AssistantEntry assistantEntry = UserLoginManager.getInstance().assistantEntries.get(i);
            if (assistantEntry.getId() == id) {
                return assistantEntry;
            }
        }
        return null;
    }
}
