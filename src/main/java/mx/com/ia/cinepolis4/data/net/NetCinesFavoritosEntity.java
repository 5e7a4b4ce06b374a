/*
 * Declares a network implementation of CinesFavoritosEntity that adds no members.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.CinesFavoritosEntity;

public class NetCinesFavoritosEntity implements CinesFavoritosEntity {}
