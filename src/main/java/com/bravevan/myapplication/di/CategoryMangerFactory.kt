/*
 * Supplies a Koin factory that builds a CategoryManger, filling both constructor arguments by type
 * from the resolving scope.
 */
package com.bravevan.myapplication.di

import com.bravevan.myapplication.mangers.category.CategoryManger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryMangerFactory : (Scope, ParametersHolder) -> CategoryManger {
    override fun invoke(scope: Scope, ph: ParametersHolder): CategoryManger {
        return CategoryManger(scope.get(), scope.get())
    }
}
