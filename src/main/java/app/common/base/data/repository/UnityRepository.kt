package app.common.base.data.repository

import javax.inject.Inject

/** The Unity screens' repository, injected into UnityViewModel; it holds no calls of its own yet. */
class UnityRepository @Inject constructor()
