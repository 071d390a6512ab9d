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
   public final String firstLegendLabel;
   public final String secondLegendLabel;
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
   public final String diagnosticsClearedMessage;
   public final String currentLocationMissingMessage;
   public final String labelR;

   // Saved places: list, adding by name or by search, editing.
   public final String placesTitle;
   public final String listTitle;
   public final String placesManageLabel;
   public final String noPlacesMessage;
   public final Function1<Integer, String> placesCountText;
   public final String actionLabel;
   public final String emptyInputMessage;
   public final String clearedMessageFormat;
   public final String placeAddedFormat;
   public final String buttonLabelFormat;
   public final String searchPlaceIntro;
   public final String confirmLabel;
   public final String searchButtonLabel;
   public final String searchingMessage;
   public final String noResults;
   public final String deletePlaceFormat;
   public final String editDescription;
   public final String cancelLabel;
   public final String saveLabel;
   public final String placeholder;

   // Save and Cancel buttons, then the entry editor.
   public final String labelC;
   public final String labelB;
   public final String emptyMessage;
   public final String body;
   public final String caption;
   public final String textButtonLabel;
   public final String rewriteFailedMessage;
   public final String entrySavedMessage;
   public final String placeUpdatedMessage;

   // Visit detection sliders.
   public final String thresholdTitle;
   public final String primaryThresholdFormat;
   public final String secondaryThresholdFormat;
   public final String thresholdHint;

   // Place recognition and AI-written entries, with the writing test.
   public final String syncTitle;
   public final String syncDescription;
   public final String labelG;
   public final String syncErrorFormat;
   public final String checkTitle;
   public final String checkDescription;
   public final String labelH;
   public final String outlinedButtonLabel;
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
   public final String shareLabel;
   public final String exportLabel;
   public final String labelI;
   public final String labelN;
   public final String importLabel;
   public final String restoreLabel;
   public final String labelS;
   public final String confirmedMessage;
   public final String labelA;
   public final String title;
   public final String subtitle;
   public final String labelD;
   public final String entryDeletedMessage;

   // Where data goes, and the consent screen shown before tracking starts.
   public final String backgroundTitle;
   public final String backgroundToggleLabel;
   public final String backgroundToggleHint;
   public final String sendingRequiredMessage;
   public final String infoTitle;
   public final String backgroundNote1;
   public final String backgroundNote2;
   public final String backgroundNote3;
   public final String backgroundNote4;
   public final String backgroundNote5;
   public final String labelE;
   public final String labelF;

   // Account and email sign-in.
   public final String connectionTitle;
   public final String notConnectedText;
   public final String connectedFormat;
   public final String labelP;
   public final String labelO;
   public final String lockLabel;
   public final String formTitle;
   public final String unlockLabel;
   public final String buttonText;
   public final String resetLabel;
   public final String labelV;
   public final String codeFieldTitle;
   public final String failedFormat;
   public final String labelT;
   public final String savedToast;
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

   public AppStrings(
         Locale locale,
         String searchHint, String clearSearch, String noResultsFormat, String noteLabel, String placeLabel,
         String turnaroundLabel, String settingsDescription, String dayEmptyTitle, String shortText,
         String showAllEntriesLabel, String journalEmptyTitle, String longText, String aiGeneratedLabel,
         String firstLegendLabel, String secondLegendLabel, String chevronLeftDescription,
         String chevronRightDescription,
         List<String> weekdayNames,
         String settingsTitle, String iconDescription, String statusTitle, String enabledTitle,
         String disabledTitle, String enabledDescription, String disabledDescription,
         String noLocationYetMessage, String justNowLabel, String lastLocationFormat, String batteryTitle,
         String batteryDescription, String batteryButtonLabel,
         String homeTitle, String homeAutoDetected, String homeManual, String homeFormat, String homeNotSet,
         String labelQ, String diagnosticsClearedMessage, String currentLocationMissingMessage, String labelR,
         String placesTitle, String listTitle, String placesManageLabel, String noPlacesMessage,
         Function1<Integer, String> placesCountText, String actionLabel, String emptyInputMessage,
         String clearedMessageFormat, String placeAddedFormat, String buttonLabelFormat,
         String searchPlaceIntro, String confirmLabel, String searchButtonLabel, String searchingMessage,
         String noResults, String deletePlaceFormat, String editDescription, String cancelLabel,
         String saveLabel, String placeholder,
         String labelC, String labelB, String emptyMessage, String body, String caption,
         String textButtonLabel, String rewriteFailedMessage, String entrySavedMessage,
         String placeUpdatedMessage,
         String thresholdTitle, String primaryThresholdFormat, String secondaryThresholdFormat,
         String thresholdHint,
         String syncTitle, String syncDescription, String labelG, String syncErrorFormat,
         String checkTitle, String checkDescription, String labelH, String outlinedButtonLabel,
         String checkSucceededFormat, String checkFailedFormat, String unknownErrorMessage,
         String aiSkippedFormat,
         String languageTitle, String languageHint, String aboutTitle, String versionFormat,
         String websiteFormat,
         String storageTitle, String storageDescription, String labelK, String labelL,
         String exportSucceededMessage, String exportFailedMessage, String importSucceededFormat,
         String importFailedFormat, String labelM, String shareLabel, String exportLabel,
         String labelI, String labelN, String importLabel, String restoreLabel, String labelS,
         String confirmedMessage, String labelA, String title, String subtitle,
         String labelD, String entryDeletedMessage,
         String backgroundTitle, String backgroundToggleLabel, String backgroundToggleHint,
         String sendingRequiredMessage, String infoTitle, String backgroundNote1, String backgroundNote2,
         String backgroundNote3, String backgroundNote4, String backgroundNote5, String labelE, String labelF,
         String connectionTitle, String notConnectedText, String connectedFormat, String labelP,
         String labelO, String lockLabel, String formTitle, String unlockLabel, String buttonText,
         String resetLabel, String labelV, String codeFieldTitle, String failedFormat, String labelT,
         String savedToast, String signedOutMessage, String signInRequiredMessage,
         String developerKeysTitle, String placesKeyDescription, String openAiKeyDescription,
         String dataTitle, String dataDescription, String labelJ, String labelU, String logClearedMessage,
         String shareChooserTitle, String shareFailedMessage,
         Function1<Long, String> minutesAgoText) {
      this.locale = locale;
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
      this.firstLegendLabel = firstLegendLabel;
      this.secondLegendLabel = secondLegendLabel;
      this.chevronLeftDescription = chevronLeftDescription;
      this.chevronRightDescription = chevronRightDescription;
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
      this.diagnosticsClearedMessage = diagnosticsClearedMessage;
      this.currentLocationMissingMessage = currentLocationMissingMessage;
      this.labelR = labelR;
      this.placesTitle = placesTitle;
      this.listTitle = listTitle;
      this.placesManageLabel = placesManageLabel;
      this.noPlacesMessage = noPlacesMessage;
      this.placesCountText = placesCountText;
      this.actionLabel = actionLabel;
      this.emptyInputMessage = emptyInputMessage;
      this.clearedMessageFormat = clearedMessageFormat;
      this.placeAddedFormat = placeAddedFormat;
      this.buttonLabelFormat = buttonLabelFormat;
      this.searchPlaceIntro = searchPlaceIntro;
      this.confirmLabel = confirmLabel;
      this.searchButtonLabel = searchButtonLabel;
      this.searchingMessage = searchingMessage;
      this.noResults = noResults;
      this.deletePlaceFormat = deletePlaceFormat;
      this.editDescription = editDescription;
      this.cancelLabel = cancelLabel;
      this.saveLabel = saveLabel;
      this.placeholder = placeholder;
      this.labelC = labelC;
      this.labelB = labelB;
      this.emptyMessage = emptyMessage;
      this.body = body;
      this.caption = caption;
      this.textButtonLabel = textButtonLabel;
      this.rewriteFailedMessage = rewriteFailedMessage;
      this.entrySavedMessage = entrySavedMessage;
      this.placeUpdatedMessage = placeUpdatedMessage;
      this.thresholdTitle = thresholdTitle;
      this.primaryThresholdFormat = primaryThresholdFormat;
      this.secondaryThresholdFormat = secondaryThresholdFormat;
      this.thresholdHint = thresholdHint;
      this.syncTitle = syncTitle;
      this.syncDescription = syncDescription;
      this.labelG = labelG;
      this.syncErrorFormat = syncErrorFormat;
      this.checkTitle = checkTitle;
      this.checkDescription = checkDescription;
      this.labelH = labelH;
      this.outlinedButtonLabel = outlinedButtonLabel;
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
      this.shareLabel = shareLabel;
      this.exportLabel = exportLabel;
      this.labelI = labelI;
      this.labelN = labelN;
      this.importLabel = importLabel;
      this.restoreLabel = restoreLabel;
      this.labelS = labelS;
      this.confirmedMessage = confirmedMessage;
      this.labelA = labelA;
      this.title = title;
      this.subtitle = subtitle;
      this.labelD = labelD;
      this.entryDeletedMessage = entryDeletedMessage;
      this.backgroundTitle = backgroundTitle;
      this.backgroundToggleLabel = backgroundToggleLabel;
      this.backgroundToggleHint = backgroundToggleHint;
      this.sendingRequiredMessage = sendingRequiredMessage;
      this.infoTitle = infoTitle;
      this.backgroundNote1 = backgroundNote1;
      this.backgroundNote2 = backgroundNote2;
      this.backgroundNote3 = backgroundNote3;
      this.backgroundNote4 = backgroundNote4;
      this.backgroundNote5 = backgroundNote5;
      this.labelE = labelE;
      this.labelF = labelF;
      this.connectionTitle = connectionTitle;
      this.notConnectedText = notConnectedText;
      this.connectedFormat = connectedFormat;
      this.labelP = labelP;
      this.labelO = labelO;
      this.lockLabel = lockLabel;
      this.formTitle = formTitle;
      this.unlockLabel = unlockLabel;
      this.buttonText = buttonText;
      this.resetLabel = resetLabel;
      this.labelV = labelV;
      this.codeFieldTitle = codeFieldTitle;
      this.failedFormat = failedFormat;
      this.labelT = labelT;
      this.savedToast = savedToast;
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
      this.minutesAgoText = minutesAgoText;
   }

   // The settings screen reads these texts through methods of the same name.
   public String secondaryThresholdFormat() { return secondaryThresholdFormat; }
   public String thresholdHint() { return thresholdHint; }
   public String syncTitle() { return syncTitle; }
   public String syncDescription() { return syncDescription; }
   public String syncErrorFormat() { return syncErrorFormat; }
   public String checkTitle() { return checkTitle; }
   public String checkDescription() { return checkDescription; }
   public String checkFailedFormat() { return checkFailedFormat; }
   public String dataTitle() { return dataTitle; }
   public String dataDescription() { return dataDescription; }
   public String aboutTitle() { return aboutTitle; }
   public String versionFormat() { return versionFormat; }
   public String websiteFormat() { return websiteFormat; }
   public String storageTitle() { return storageTitle; }
   public String storageDescription() { return storageDescription; }
}
