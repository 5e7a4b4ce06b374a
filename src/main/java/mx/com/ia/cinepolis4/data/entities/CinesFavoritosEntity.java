package mx.com.ia.cinepolis4.data.entities;

/**
 * Public API of NetCinesFavoritosEntity, which declares no members.
 */
public interface CinesFavoritosEntity {
}
