/*
 * A closed set of four singleton launch options, so when expressions over it can be exhaustive.
 */
package com.evteren.commonDomain.entity

sealed class LaunchScreenOption {
    object Onboarding : LaunchScreenOption();
    object Changelog : LaunchScreenOption();
    object FirstRun : LaunchScreenOption();
    object WelcomeBack : LaunchScreenOption();
}
