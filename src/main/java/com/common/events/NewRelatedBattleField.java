/*
 * Event with no fields, so receiving its type is the whole message.
 */
package com.common.events;

public class NewRelatedBattleField {
}
