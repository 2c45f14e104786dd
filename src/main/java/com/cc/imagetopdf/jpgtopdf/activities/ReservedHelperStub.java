/*
 * Declares an empty final class; it holds no state or behavior.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

public final class ReservedHelperStub {}
