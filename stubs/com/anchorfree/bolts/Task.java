/*
 * Small replacement for the task class of the bolts library that this code imports; IPartnerApi
 * uses it only as a return type and calls no member of it.
 */
package com.anchorfree.bolts;

/**
 * Empty, unlike the bolts Task, which has continuation and waiting methods.
 */
public class Task<TResult> {
}
