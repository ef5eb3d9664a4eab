/*
 * Event with no fields, so only its type carries meaning to whoever receives it.
 */
package com.common.events;

public class PromoteUpdate {
}
