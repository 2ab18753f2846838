/*
 * Declares an empty public class with no fields or methods.
 */
package com.aldetra.dokanjomla;

public class DataBindingTriggerClass {}
