/*
 * Shows visitor requests in a RecyclerView list. Each row shows contact details, a status badge,
 * special requirements, the OTP and its expiry state. Because row views are reused, bind sets the
 * visibility of every optional section on each branch. Copying an OTP is handed back to the caller
 * through onOtpCopyClick. Sharing builds a plain-text send intent and falls back to the copy
 * callback if starting it throws. DiffCallback lets submitList work out row changes, with the
 * request id as the row's identity.
 */
package com.velsator.visitor_request.presentation.reports

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.visitor_request.R
import com.velsator.visitor_request.databinding.ItemVisitorRequestBinding
import com.velsator.visitor_request.domain.model.VisitorRequest
import com.velsator.visitor_request.presentation.util.OtpManager
import java.time.format.DateTimeFormatter
import java.util.Locale

class VisitorRequestReportsAdapter(
    private val context: Context,
    private val onOtpCopyClick: (String) -> Unit
) : ListAdapter<VisitorRequest, VisitorRequestReportsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Formats as a short month name, a two-digit day, the year, the word "at", then a 12-hour time
     * with AM/PM, all in the device's default locale.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy 'at' hh:mm a", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVisitorRequestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ItemVisitorRequestBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val defaultOtpTextColors = binding.textOtp.textColors

        fun bind(request: VisitorRequest) {
            // Basic information
            binding.textName.text = request.name
            binding.textCompany.text = request.company
            binding.textMobileNumber.text = request.mobileNumber
            binding.textDateTime.text = request.dateTime.format(dateTimeFormatter)
            // The plural "s" is added only for counts above one: 1 gives "1 visitor", 3 gives "3
            // visitors" and 0 gives "0 visitor".
            binding.textNumberOfVisitors.text = "${request.numberOfVisitors} visitor${if (request.numberOfVisitors > 1) "s" else ""}"

            // Host user
            request.hostUser?.let { hostUser ->
                if (hostUser.name.isNotBlank()) {
                    binding.layoutHostUser.visibility = View.VISIBLE
                    binding.textHostUser.text = "Host: ${hostUser.name} (${hostUser.staffId})"
                } else {
                    // A blank host name hides the section in the same way as a missing host, so a
                    // reused row never keeps an older host line.
                    binding.layoutHostUser.visibility = View.GONE
                }
            } ?: run {
                binding.layoutHostUser.visibility = View.GONE
            }

            // Handle Status
            val (statusText, backgroundRes) = when (request.status) {
                1 -> "Pending" to R.drawable.corner_rounded_status_bg
                2 -> "Entered" to R.drawable.corner_rounded_entered_status_bg
                3 -> "Completed" to R.drawable.corner_rounded_completed_status_bg
                else -> "Pending" to R.drawable.corner_rounded_status_bg
            }

            binding.textStatus.text = statusText
            binding.textStatus.setBackgroundResource(backgroundRes)
            // Special Requirements & Combined Remarks
            val specialReq = request.specialRequirements
            // Both the flag and the object are needed. Copying the value into a local val lets the
            // compiler treat specialReq as non-null inside the if branch.
            val hasDetailedSpecialReq = request.hasSpecialRequirements && specialReq != null

            if (hasDetailedSpecialReq) {
                binding.layoutSpecialRequirements.visibility = View.VISIBLE

                // Show requirement types like Lunch, Dinner etc.
                val requirements = mutableListOf<String>()
                if (specialReq.lunch) requirements.add("Lunch")
                if (specialReq.dinner) requirements.add("Dinner")
                if (specialReq.snacks) requirements.add("Snacks")
                // If the flag is set but lunch, dinner and snacks are all false, the requirements
                // text is empty while the section stays visible.
                binding.textSpecialRequirements.text = requirements.joinToString(", ")

                // Merge remark + general comment
                val remarkParts = mutableListOf<String>()
                specialReq.remark?.takeIf { it.isNotBlank() }?.let { remarkParts.add(it) }
                // The requirement's remark comes first, then the request comment. For example,
                // "Vegan" and "Arrives early" become "Additional remarks: Vegan, Arrives early".
                request.comment?.takeIf { it.isNotBlank() }?.let { remarkParts.add(it) }

                if (remarkParts.isNotEmpty()) {
                    binding.textRemarks.visibility = View.VISIBLE
                    binding.textRemarks.text = "Additional remarks: ${remarkParts.joinToString(", ")}"
                } else {
                    binding.textRemarks.visibility = View.GONE
                }

            } else {
                // Fallback case: No detailed specialRequirements but request.comment exists
                val generalComment = request.comment?.takeIf { it.isNotBlank() }
                if (generalComment != null) {
                    binding.layoutSpecialRequirements.visibility = View.VISIBLE
                    binding.textSpecialRequirements.text = "Special Requirements"
                    binding.textRemarks.visibility = View.VISIBLE
                    binding.textRemarks.text = "Additional remarks: ${request.comment}"
                } else {
                    binding.layoutSpecialRequirements.visibility = View.GONE
                    binding.textRemarks.visibility = View.GONE
                }
            }

            // OTP handling
            request.otp?.let { otp ->
                if (otp.isNotBlank()) {
                    binding.layoutOtp.visibility = View.VISIBLE
                    binding.textOtp.text = OtpManager.formatOtpForDisplay(otp)

                    binding.layoutOtp.alpha = 1.0f
                    binding.textOtp.setTextColor(defaultOtpTextColors)
                    // Show expiration status if created date is available
                    request.createdAt?.let { createdAt ->
                        if (OtpManager.isOtpExpired(createdAt)) {
                            binding.layoutOtp.alpha = 0.6f
                            binding.textOtp.setTextColor(binding.root.context.getColor(android.R.color.darker_gray))
                        } else {
                            binding.layoutOtp.alpha = 1.0f
                        }
                    }

                    // Copy OTP button
                    binding.buttonCopyOtp.setOnClickListener {
                        onOtpCopyClick(otp)
                    }

                    // Also allow copying by tapping the OTP layout
                    binding.layoutOtp.setOnClickListener {
                        onOtpCopyClick(otp)
                    }

                    // Show share button only for requests with status 1
                    if (request.status == 1) {
                        binding.buttonShareOtp.visibility = View.VISIBLE
                        binding.buttonShareOtp.setOnClickListener {
                            shareOtp(request)
                        }
                    } else {
                        binding.buttonShareOtp.visibility = View.GONE
                    }
                } else {
                    binding.layoutOtp.visibility = View.GONE
                }
            } ?: run {
                binding.layoutOtp.visibility = View.GONE
            }

            // Contact info
            request.contactInfo?.let { contactInfo ->
                binding.layoutContactInfo.visibility = View.VISIBLE

                if (!contactInfo.organization.isNullOrBlank()) {
                    binding.textContactOrganization.visibility = View.VISIBLE
                    binding.textContactOrganization.text = "Organization: ${contactInfo.organization}"
                } else {
                    binding.textContactOrganization.visibility = View.GONE
                }

                if (contactInfo.emailAddresses.isNotEmpty()) {
                    binding.textContactEmail.visibility = View.VISIBLE
                    // Only the first email address is shown, even when the contact has several.
                    binding.textContactEmail.text = "Email: ${contactInfo.emailAddresses.first()}"
                } else {
                    binding.textContactEmail.visibility = View.GONE
                }
            } ?: run {
                binding.layoutContactInfo.visibility = View.GONE
            }

            // Creation date
            binding.textCreatedAt.text = ""
            request.createdAt?.let { createdAt ->
                binding.textCreatedAt.text = "Submitted: ${createdAt.format(dateTimeFormatter)}"
            }
        }

        /**
         * Uses the adapter's context to start the chooser. Any exception from building or starting
         * the intent, such as no app being able to handle it, falls back to the copy callback.
         */
        private fun shareOtp(request: VisitorRequest) {
            request.otp?.let { otp ->
                try {
                    val shareMessage = buildShareMessage(otp, request)
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                        putExtra(Intent.EXTRA_SUBJECT, "Visitor Request OTP")
                    }
                    val chooser = Intent.createChooser(shareIntent, "Share OTP via")
                    context.startActivity(chooser)
                } catch (e: Exception) {
                    // Fallback to copy if sharing fails
                    onOtpCopyClick(otp)
                }
            }
        }

        private fun buildShareMessage(otp: String, request: VisitorRequest): String {
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy, h:mm a", Locale.getDefault())
            val meetingDateTime = request.dateTime.format(formatter)

            // trimIndent removes the shared leading indentation of the template. If there is no
            // contact info or no display name, the text reads "the host".
            return """
                🗓️ Meeting Confirmation
                Your meeting with ${request.contactInfo?.displayName ?: "the host"} has been confirmed on $meetingDateTime.
                
                📋 Your OTP: $otp
                
                🏢️ Please present this OTP at the reception for entry.
                ⚠️ Keep this OTP secure and only share with authorized visitors.
            """.trimIndent()
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<VisitorRequest>() {
        override fun areItemsTheSame(oldItem: VisitorRequest, newItem: VisitorRequest): Boolean {
            // Rows count as the same item when their ids match, so an edited request updates in
            // place rather than being removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VisitorRequest, newItem: VisitorRequest): Boolean {
            // Uses VisitorRequest's equals, so any field difference rebinds the row.
            return oldItem == newItem
        }
    }
}
