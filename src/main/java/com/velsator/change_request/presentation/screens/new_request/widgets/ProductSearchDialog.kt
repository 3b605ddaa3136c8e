/*
 * Two stored composable lambdas supply the header of a product selection dialog: a title text and
 * a back-arrow icon. Both draw in white, so whatever hosts them needs a contrasting background.
 *
 * Shows a full-screen dialog where the user picks a product from a fixed in-memory list and can
 * narrow it by typing a query. The query is held in one remembered state, and each keystroke
 * updates it. That change recomputes the filtered list, which is keyed on the query, and the lazy
 * list redraws its rows from the result. Each row is drawn by ProductItem, and tapping a row hands
 * that product back through onProductSelected. The dialog never hides itself, so the caller must
 * stop showing it in onDismiss and, if wanted, in onProductSelected. Two previews render the whole
 * dialog and a single row with sample values.
 */
package com.velsator.change_request.presentation.screens.new_request.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.inter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Kept as a value rather than a function so it can be passed straight into a composable slot
 * parameter.
 */
internal val productSearchDialogTitle = @Composable {
    Text(
        text = "Select Product",
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter
    )
}

/**
 * "Back" is the label accessibility services read for this icon.
 */
internal val productSearchDialogBackIcon = @Composable {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}

/**
 * Owns only the query state; which product was chosen and whether the dialog stays visible are
 * left entirely to the two callbacks.
 */
@Composable
fun ProductSearchDialog(
    onDismiss: () -> Unit,
    onProductSelected: (Product) -> Unit
) {
    // Starts empty, so the full list shows on first open; remember keeps it across recompositions
    // but not across a configuration change.
    var searchQuery by remember { mutableStateOf("") }
    // Built once, because remember has no keys. Entries 2 to 6 share the same name and code and
    // differ only in id, so any query matching one of them matches all five.
    val products = remember {
        listOf(
            Product("1", "Frooto Mango Juice-250 ml", "31281", "ITSG12", "Hotfill", "24", "22.00"),
            Product("2", "Litchi Drink", "31010158", "ITSG12", "Drinks", "24", "22.00"),
            Product("3", "Litchi Drink", "31010158", "ITSG12", "Drinks", "24", "22.00"),
            Product("4", "Litchi Drink", "31010158", "ITSG12", "Drinks", "24", "22.00"),
            Product("5", "Litchi Drink", "31010158", "ITSG12", "Drinks", "24", "22.00"),
            Product("6", "Litchi Drink", "31010158", "ITSG12", "Drinks", "24", "22.00")
        )
    }

    // Recomputed only when searchQuery changes. For example, "litchi" matches ids 2 to 6 by name,
    // ignoring case. "312" matches only the Frooto entry through code 31281, and "310" matches
    // only the Litchi entries through code 31010158.
    val filteredProducts = remember(searchQuery) {
        // isBlank rather than isEmpty, so a query of only spaces shows everything instead of
        // matching names that contain spaces.
        if (searchQuery.isBlank()) {
            products
        } else {
            // Only name and code are searched; category code and category name are not. When
            // nothing matches, the list is empty and no message is shown.
            products.filter {
                it.name.contains(searchQuery, ignoreCase = true) ||
                        it.code.contains(searchQuery, ignoreCase = true)
            }
        }
    }

    // Turning off the platform default width lets the Surface below fill the whole window instead
    // of the narrower standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                // Header with close action
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Select Product",
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = inter,
                        fontWeight = FontWeight.Bold
                    )
                    // Calls the same onDismiss that a back press or outside tap triggers through
                    // onDismissRequest, so the caller sees one path for closing.
                    TextButton(onClick = onDismiss) {
                        Text(text = "Close")
                    }
                }

                // Search field filtering by name or code
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = "Search by name or code") },
                    singleLine = true
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Fills the height left under the search field and composes only the rows that are
                // on screen.
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // No key is given, so rows are tracked by position. After filtering, a row
                    // slot can be reused for a different product.
                    items(filteredProducts) { product ->
                        ProductItem(
                            product = product,
                            onProductClick = { onProductSelected(product) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one product as a clickable card. The card holds a grey placeholder square on the left and
 * a details column that takes the remaining width, followed by a faint divider under the row,
 * since the card lays out its children as a column.
 */
@Composable
private fun ProductItem(
    product: Product,
    onProductClick: () -> Unit
) {
    // Elevation is zero and the container is white, so on the white dialog the only visual
    // separation between items is the divider at the bottom of each card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onProductClick() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // In the placeholder box, padding is applied before background. As a result, 12dp of its
        // 100dp width stays unpainted as a gap before the text, and the painted square is 88 by
        // 100. The inner box fills that same padded area with a darker grey and smaller corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Product image placeholder
            Box(
                modifier = Modifier
                    .size(100.dp, 100.dp)
                    .padding(end = 12.dp)
                    .background(
                        color = Color.Gray.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Inner placeholder box
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(4.dp)
                        )
                )
            }

            // Product details
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Product name
                Text(
                    text = product.name,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Product code
                Text(
                    buildAnnotatedString {
                        // The span style overrides the Text's own weight only for its range: the
                        // label stays normal and the value is medium.
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            append("Product Code: ")
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(product.code)
                        }
                    },
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal
                )

                // Same label-and-value pattern as the code line above, applied to the category
                // code.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            append("Category Code: ")
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(product.categoryCode)
                        }
                    },
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal
                )

                // Same pattern for the category name.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            append("Category Name: ")
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(product.categoryName)
                        }
                    },
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal
                )

                // SpaceBetween puts the factor at the left edge of the details column and the MRP
                // at the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Product factor
                    Text(
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                                append("Factor: ")
                            }
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // toString leaves the value's text unchanged, so the sample shows
                                // "Factor: 24".
                                append(product.factor.toString())
                            }
                        },
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontFamily = inter,
                    )

                    // Product MRP
                    Text(
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                                append("MRP: ")
                            }
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // Shown exactly as stored, so "22.00" appears as "MRP: 22.00" with
                                // no currency sign or number formatting added.
                                append(product.mrp.toString())
                            }
                        },
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontFamily = inter,
                        fontWeight = FontWeight.Medium
                    )
                }

            }
        }

        // Divider between items
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.Gray.copy(alpha = 0.2f)
        )
    }
}

/**
 * Renders the dialog with callbacks that do nothing, so Close and row taps have no visible effect
 * here.
 */
@Preview(showBackground = true)
@Composable
fun ProductSearchDialogPreview() {
    ProductSearchDialog(
        onDismiss = { },
        onProductSelected = { }
    )
}

@Preview(showBackground = true)
@Composable
private fun ProductItemPreview() {
    // Uses the same values as the first entry of the dialog's built-in list.
    val sampleProduct = Product(
        id = "1",
        name = "Frooto Mango Juice-250 ml",
        code = "31281",
        categoryCode = "ITSG12",
        categoryName = "Hotfill",
        factor = "24",
        mrp = "22.00"
    )

    // Shows a single row on its own, without the dialog, the search field or the list around it.
    ProductItem(
        product = sampleProduct,
        onProductClick = { }
    )
}
