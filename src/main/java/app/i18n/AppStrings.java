/*
 * Holds one language's interface texts as public final fields. The constructor takes 153 arguments
 * and assigns each one to the field of the same name, in declaration order. Most values are plain
 * strings. The other types are locale, weekdayNames, placesCountText and minutesAgoText, and the
 * last two are functions that build text from a number when called. Fifteen no-argument methods
 * return the same values as their fields. Nothing is checked or defaulted, so each value is
 * exactly what the caller passed.
 */
package app.i18n;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * All interface texts of one language. UiStrings builds one instance per language, passing the
 * values in constructor order; screens read the fields directly.
 */
public final class AppStrings {
   // Locale of this table; used for date formats and month names.
   public final Locale locale;

   // Diary screen: search, result labels, empty day, calendar legend and month chevrons.
   public final String searchHint;
   /**
    * Every text is a public final field, so a screen reads it without a getter and no code can
    * replace a value after construction. Java's final-field rules also make the values assigned in
    * the constructor visible to any thread that later obtains the table.
    */
   public final String clearSearch;
   public final String noResultsFormat;
   public final String noteLabel;
   public final String placeLabel;
   public final String turnaroundLabel;
   public final String settingsDescription;
   public final String dayEmptyTitle;
   public final String shortText;
   public final String showAllEntriesLabel;
   public final String journalEmptyTitle;
   public final String longText;
   public final String aiGeneratedLabel;
   public final String entriesLegendLabel;
   public final String noEntriesLegendLabel;
   public final String chevronLeftDescription;
   public final String chevronRightDescription;

   // Weekday column labels, Monday first.
   public final List<String> weekdayNames;

   // Settings screen: top bar and background tracking status.
   public final String settingsTitle;
   public final String iconDescription;
   public final String statusTitle;
   public final String enabledTitle;
   public final String disabledTitle;
   public final String enabledDescription;
   public final String disabledDescription;

   // Tracking details and battery optimization.
   public final String noLocationYetMessage;
   public final String justNowLabel;
   public final String lastLocationFormat;
   public final String batteryTitle;
   public final String batteryDescription;
   public final String batteryButtonLabel;

   // Home location.
   public final String homeTitle;
   public final String homeAutoDetected;
   public final String homeManual;
   public final String homeFormat;
   public final String homeNotSet;
   public final String labelQ;
   public final String homeSavedMessage;
   public final String currentLocationMissingMessage;
   public final String labelR;

   // Saved places: list, adding by name or by search, editing.
   public final String placesTitle;
   public final String placesDescription;
   public final String placesManageLabel;
   public final String noPlacesMessage;
   /**
    * Unlike most entries this is a function: the text is produced on each call from the Integer
    * count passed in, so a language can vary the wording with the number; this class never calls
    * it.
    */
   public final Function1<Integer, String> placesCountText;
   public final String actionLabel;
   public final String emptyInputMessage;
   public final String placeSavedFormat;
   public final String placeAddedFormat;
   public final String addCurrentLocationFormat;
   public final String searchPlaceIntro;
   public final String confirmLabel;
   public final String searchButtonLabel;
   public final String searchingMessage;
   public final String noPlacesFoundMessage;
   public final String deletePlaceFormat;
   public final String editDescription;
   public final String editPlaceTitle;
   public final String placeActivityLabel;
   public final String placeholder;

   // Save and Cancel buttons, then the entry editor.
   public final String labelC;
   public final String labelB;
   public final String editEntryTitle;
   public final String body;
   public final String caption;
   public final String rewriteLabel;
   public final String rewriteFailedMessage;
   public final String entrySavedMessage;
   public final String placeUpdatedMessage;

   // Visit detection sliders.
   public final String visitDetectionTitle;
   public final String minVisitFormat;
   public final String checkIntervalFormat;
   public final String checkIntervalHint;

   // Place recognition and AI-written entries, with the writing test.
   public final String placeRecognitionTitle;
   public final String placeRecognitionDescription;
   public final String labelG;
   public final String placesSkippedFormat;
   public final String checkTitle;
   public final String aiWritingDescription;
   public final String labelH;
   public final String testNowLabel;
   public final String checkSucceededFormat;
   public final String checkFailedFormat;
   public final String unknownErrorMessage;
   public final String aiSkippedFormat;

   // Language and about.
   public final String languageTitle;
   public final String languageHint;
   public final String aboutTitle;
   public final String versionFormat;
   public final String websiteFormat;

   // Journal backup, clearing and deleting data, deleting an entry.
   public final String storageTitle;
   public final String storageDescription;
   public final String labelK;
   public final String labelL;
   public final String exportSucceededMessage;
   public final String exportFailedMessage;
   public final String importSucceededFormat;
   public final String importFailedFormat;
   public final String labelM;
   public final String clearJournalTitle;
   public final String clearJournalText;
   public final String labelI;
   public final String labelN;
   public final String deleteAllDataTitle;
   public final String deleteAllDataText;
   public final String labelS;
   public final String allDataDeletedMessage;
   public final String labelA;
   public final String title;
   public final String subtitle;
   public final String labelD;
   public final String entryDeletedMessage;

   // Where data goes, and the consent screen shown before tracking starts.
   public final String backgroundTitle;
   public final String sendingToggleLabel;
   public final String sendingToggleHint;
   public final String sendingRequiredMessage;
   public final String consentTitle;
   /**
    * The consent notes are five separate fields rather than a list, so their number is fixed by
    * this class. A sixth note needs a new field, constructor parameter and assignment, whereas
    * weekdayNames takes any length without a change here.
    */
   public final String backgroundNote1;
   public final String backgroundNote2;
   public final String backgroundNote3;
   public final String backgroundNote4;
   public final String backgroundNote5;
   public final String labelE;
   public final String labelF;

   // Account and email sign-in.
   public final String connectionTitle;
   public final String accountSignInHint;
   public final String signedInAsFormat;
   public final String labelP;
   public final String labelO;
   public final String signInTitle;
   public final String signInIntro;
   public final String emailLabel;
   public final String sendCodeLabel;
   public final String resetLabel;
   public final String labelV;
   public final String codeSentMessage;
   public final String signInFailedFormat;
   public final String labelT;
   public final String signedInMessage;
   public final String signedOutMessage;
   public final String signInRequiredMessage;

   // Developer keys.
   public final String developerKeysTitle;
   public final String placesKeyDescription;
   public final String openAiKeyDescription;

   // Diagnostics log.
   public final String dataTitle;
   public final String dataDescription;
   public final String labelJ;
   public final String labelU;
   public final String logClearedMessage;
   public final String shareChooserTitle;
   public final String shareFailedMessage;

   // Minutes-ago text, e.g. "5 minutes ago".
   public final Function1<Long, String> minutesAgoText;

   /**
    * Arguments are positional and nearly all are String. The compiler only catches a shift that
    * crosses a non-String slot (locale, weekdayNames, placesCountText, minutesAgoText) or changes
    * the count, so a swap between two strings compiles. Example: passing the clear-search text
    * second and the search hint third stores each in the other's field, and the screen shows them
    * in each other's places.
    */
   public AppStrings(
         Locale locale,
         String searchHint, String clearSearch, String noResultsFormat, String noteLabel, String placeLabel,
         String turnaroundLabel, String settingsDescription, String dayEmptyTitle, String shortText,
         String showAllEntriesLabel, String journalEmptyTitle, String longText, String aiGeneratedLabel,
         String entriesLegendLabel, String noEntriesLegendLabel, String chevronLeftDescription,
         String chevronRightDescription,
         List<String> weekdayNames,
         String settingsTitle, String iconDescription, String statusTitle, String enabledTitle,
         String disabledTitle, String enabledDescription, String disabledDescription,
         String noLocationYetMessage, String justNowLabel, String lastLocationFormat, String batteryTitle,
         String batteryDescription, String batteryButtonLabel,
         String homeTitle, String homeAutoDetected, String homeManual, String homeFormat, String homeNotSet,
         String labelQ, String homeSavedMessage, String currentLocationMissingMessage, String labelR,
         String placesTitle, String placesDescription, String placesManageLabel, String noPlacesMessage,
         Function1<Integer, String> placesCountText, String actionLabel, String emptyInputMessage,
         String placeSavedFormat, String placeAddedFormat, String addCurrentLocationFormat,
         String searchPlaceIntro, String confirmLabel, String searchButtonLabel, String searchingMessage,
         String noPlacesFoundMessage, String deletePlaceFormat, String editDescription, String editPlaceTitle,
         String placeActivityLabel, String placeholder,
         String labelC, String labelB, String editEntryTitle, String body, String caption,
         String rewriteLabel, String rewriteFailedMessage, String entrySavedMessage,
         String placeUpdatedMessage,
         String visitDetectionTitle, String minVisitFormat, String checkIntervalFormat,
         String checkIntervalHint,
         String placeRecognitionTitle, String placeRecognitionDescription, String labelG, String placesSkippedFormat,
         String checkTitle, String aiWritingDescription, String labelH, String testNowLabel,
         String checkSucceededFormat, String checkFailedFormat, String unknownErrorMessage,
         String aiSkippedFormat,
         String languageTitle, String languageHint, String aboutTitle, String versionFormat,
         String websiteFormat,
         String storageTitle, String storageDescription, String labelK, String labelL,
         String exportSucceededMessage, String exportFailedMessage, String importSucceededFormat,
         String importFailedFormat, String labelM, String clearJournalTitle, String clearJournalText,
         String labelI, String labelN, String deleteAllDataTitle, String deleteAllDataText, String labelS,
         String allDataDeletedMessage, String labelA, String title, String subtitle,
         String labelD, String entryDeletedMessage,
         String backgroundTitle, String sendingToggleLabel, String sendingToggleHint,
         String sendingRequiredMessage, String consentTitle, String backgroundNote1, String backgroundNote2,
         String backgroundNote3, String backgroundNote4, String backgroundNote5, String labelE, String labelF,
         String connectionTitle, String accountSignInHint, String signedInAsFormat, String labelP,
         String labelO, String signInTitle, String signInIntro, String emailLabel, String sendCodeLabel,
         String resetLabel, String labelV, String codeSentMessage, String signInFailedFormat, String labelT,
         String signedInMessage, String signedOutMessage, String signInRequiredMessage,
         String developerKeysTitle, String placesKeyDescription, String openAiKeyDescription,
         String dataTitle, String dataDescription, String labelJ, String labelU, String logClearedMessage,
         String shareChooserTitle, String shareFailedMessage,
         Function1<Long, String> minutesAgoText) {
      // Java requires each final field to be assigned exactly once here, so a new field without
      // its assignment, or a second assignment, fails to compile. The assignments follow parameter
      // order, which keeps the mapping easy to check against the field list.
      this.locale = locale;
      // No argument is null-checked: a null text is stored and fails only where a screen uses it.
      // An empty string is stored as it is, with no fallback to another language's value.
      this.searchHint = searchHint;
      this.clearSearch = clearSearch;
      this.noResultsFormat = noResultsFormat;
      this.noteLabel = noteLabel;
      this.placeLabel = placeLabel;
      this.turnaroundLabel = turnaroundLabel;
      this.settingsDescription = settingsDescription;
      this.dayEmptyTitle = dayEmptyTitle;
      this.shortText = shortText;
      this.showAllEntriesLabel = showAllEntriesLabel;
      this.journalEmptyTitle = journalEmptyTitle;
      this.longText = longText;
      this.aiGeneratedLabel = aiGeneratedLabel;
      this.entriesLegendLabel = entriesLegendLabel;
      this.noEntriesLegendLabel = noEntriesLegendLabel;
      this.chevronLeftDescription = chevronLeftDescription;
      this.chevronRightDescription = chevronRightDescription;
      // The list reference is stored as given, with no size or order check. A list of other than
      // seven names is accepted here, and a later change made through the caller's reference shows
      // through this field.
      this.weekdayNames = weekdayNames;
      this.settingsTitle = settingsTitle;
      this.iconDescription = iconDescription;
      this.statusTitle = statusTitle;
      this.enabledTitle = enabledTitle;
      this.disabledTitle = disabledTitle;
      this.enabledDescription = enabledDescription;
      this.disabledDescription = disabledDescription;
      this.noLocationYetMessage = noLocationYetMessage;
      this.justNowLabel = justNowLabel;
      this.lastLocationFormat = lastLocationFormat;
      this.batteryTitle = batteryTitle;
      this.batteryDescription = batteryDescription;
      this.batteryButtonLabel = batteryButtonLabel;
      this.homeTitle = homeTitle;
      this.homeAutoDetected = homeAutoDetected;
      this.homeManual = homeManual;
      this.homeFormat = homeFormat;
      this.homeNotSet = homeNotSet;
      this.labelQ = labelQ;
      this.homeSavedMessage = homeSavedMessage;
      this.currentLocationMissingMessage = currentLocationMissingMessage;
      this.labelR = labelR;
      this.placesTitle = placesTitle;
      this.placesDescription = placesDescription;
      this.placesManageLabel = placesManageLabel;
      this.noPlacesMessage = noPlacesMessage;
      // The function is stored, not called, so an error inside it surfaces only when a screen asks
      // for a count text.
      this.placesCountText = placesCountText;
      this.actionLabel = actionLabel;
      this.emptyInputMessage = emptyInputMessage;
      this.placeSavedFormat = placeSavedFormat;
      this.placeAddedFormat = placeAddedFormat;
      this.addCurrentLocationFormat = addCurrentLocationFormat;
      this.searchPlaceIntro = searchPlaceIntro;
      this.confirmLabel = confirmLabel;
      this.searchButtonLabel = searchButtonLabel;
      this.searchingMessage = searchingMessage;
      this.noPlacesFoundMessage = noPlacesFoundMessage;
      this.deletePlaceFormat = deletePlaceFormat;
      this.editDescription = editDescription;
      this.editPlaceTitle = editPlaceTitle;
      this.placeActivityLabel = placeActivityLabel;
      this.placeholder = placeholder;
      this.labelC = labelC;
      this.labelB = labelB;
      this.editEntryTitle = editEntryTitle;
      this.body = body;
      this.caption = caption;
      this.rewriteLabel = rewriteLabel;
      this.rewriteFailedMessage = rewriteFailedMessage;
      this.entrySavedMessage = entrySavedMessage;
      this.placeUpdatedMessage = placeUpdatedMessage;
      this.visitDetectionTitle = visitDetectionTitle;
      this.minVisitFormat = minVisitFormat;
      this.checkIntervalFormat = checkIntervalFormat;
      this.checkIntervalHint = checkIntervalHint;
      this.placeRecognitionTitle = placeRecognitionTitle;
      this.placeRecognitionDescription = placeRecognitionDescription;
      this.labelG = labelG;
      this.placesSkippedFormat = placesSkippedFormat;
      this.checkTitle = checkTitle;
      this.aiWritingDescription = aiWritingDescription;
      this.labelH = labelH;
      this.testNowLabel = testNowLabel;
      this.checkSucceededFormat = checkSucceededFormat;
      this.checkFailedFormat = checkFailedFormat;
      this.unknownErrorMessage = unknownErrorMessage;
      this.aiSkippedFormat = aiSkippedFormat;
      this.languageTitle = languageTitle;
      this.languageHint = languageHint;
      this.aboutTitle = aboutTitle;
      this.versionFormat = versionFormat;
      this.websiteFormat = websiteFormat;
      this.storageTitle = storageTitle;
      this.storageDescription = storageDescription;
      this.labelK = labelK;
      this.labelL = labelL;
      this.exportSucceededMessage = exportSucceededMessage;
      this.exportFailedMessage = exportFailedMessage;
      this.importSucceededFormat = importSucceededFormat;
      this.importFailedFormat = importFailedFormat;
      this.labelM = labelM;
      this.clearJournalTitle = clearJournalTitle;
      this.clearJournalText = clearJournalText;
      this.labelI = labelI;
      this.labelN = labelN;
      this.deleteAllDataTitle = deleteAllDataTitle;
      this.deleteAllDataText = deleteAllDataText;
      this.labelS = labelS;
      this.allDataDeletedMessage = allDataDeletedMessage;
      this.labelA = labelA;
      this.title = title;
      this.subtitle = subtitle;
      this.labelD = labelD;
      this.entryDeletedMessage = entryDeletedMessage;
      this.backgroundTitle = backgroundTitle;
      this.sendingToggleLabel = sendingToggleLabel;
      this.sendingToggleHint = sendingToggleHint;
      this.sendingRequiredMessage = sendingRequiredMessage;
      this.consentTitle = consentTitle;
      this.backgroundNote1 = backgroundNote1;
      this.backgroundNote2 = backgroundNote2;
      this.backgroundNote3 = backgroundNote3;
      this.backgroundNote4 = backgroundNote4;
      this.backgroundNote5 = backgroundNote5;
      this.labelE = labelE;
      this.labelF = labelF;
      this.connectionTitle = connectionTitle;
      this.accountSignInHint = accountSignInHint;
      this.signedInAsFormat = signedInAsFormat;
      this.labelP = labelP;
      this.labelO = labelO;
      this.signInTitle = signInTitle;
      this.signInIntro = signInIntro;
      this.emailLabel = emailLabel;
      this.sendCodeLabel = sendCodeLabel;
      this.resetLabel = resetLabel;
      this.labelV = labelV;
      this.codeSentMessage = codeSentMessage;
      this.signInFailedFormat = signInFailedFormat;
      this.labelT = labelT;
      this.signedInMessage = signedInMessage;
      this.signedOutMessage = signedOutMessage;
      this.signInRequiredMessage = signInRequiredMessage;
      this.developerKeysTitle = developerKeysTitle;
      this.placesKeyDescription = placesKeyDescription;
      this.openAiKeyDescription = openAiKeyDescription;
      this.dataTitle = dataTitle;
      this.dataDescription = dataDescription;
      this.labelJ = labelJ;
      this.labelU = labelU;
      this.logClearedMessage = logClearedMessage;
      this.shareChooserTitle = shareChooserTitle;
      this.shareFailedMessage = shareFailedMessage;
      // Last parameter and last assignment. Its count is a Long, while placesCountText takes an
      // Integer, and its text is likewise built only when it is called.
      this.minutesAgoText = minutesAgoText;
   }

   // The settings screen reads these texts through methods of the same name.
   public String checkIntervalFormat() { return checkIntervalFormat; }
   /**
    * Each method returns its final field, so method and field always agree. Only these fifteen
    * texts have such a method, so reading another text this way needs a new method here.
    */
   public String checkIntervalHint() { return checkIntervalHint; }
   public String placeRecognitionTitle() { return placeRecognitionTitle; }
   public String placeRecognitionDescription() { return placeRecognitionDescription; }
   public String placesSkippedFormat() { return placesSkippedFormat; }
   public String checkTitle() { return checkTitle; }
   public String aiWritingDescription() { return aiWritingDescription; }
   /**
    * checkFailedFormat has a method here; checkSucceededFormat has none.
    */
   public String checkFailedFormat() { return checkFailedFormat; }
   public String dataTitle() { return dataTitle; }
   public String dataDescription() { return dataDescription; }
   public String aboutTitle() { return aboutTitle; }
   public String versionFormat() { return versionFormat; }
   public String websiteFormat() { return websiteFormat; }
   public String storageTitle() { return storageTitle; }
   public String storageDescription() { return storageDescription; }
}
