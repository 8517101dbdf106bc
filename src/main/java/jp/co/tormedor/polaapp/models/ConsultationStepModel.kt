/*
 * Pairs a step title with an image resource id, and is Serializable.
 */
package jp.co.tormedor.polaapp.models

import java.io.Serializable

data class ConsultationStepModel(
  val title: String,
  val imageRes: Int
): Serializable
